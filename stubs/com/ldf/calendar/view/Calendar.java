// Stand-in for SuperCalendar (not served): one month's page, six weeks of seven days from Sunday; a tap selects a day.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends ViewGroup {

    public interface OnDayTapped {
        void onDayTapped(Calendar calendar, Day day);
    }

    private static final int WEEKS = 6;
    private final IDayRenderer renderer;
    private final OnDayTapped onDayTapped;
    private CalendarDate seedDate = new CalendarDate();

    public Calendar(Context context, IDayRenderer renderer, OnDayTapped onDayTapped) {
        super(context);
        this.renderer = renderer;
        this.onDayTapped = onDayTapped;
    }

    /** The first day of the month that this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of seed, with selected marked. */
    public void show(CalendarDate seed, CalendarDate selected) {
        seedDate = new CalendarDate(seed.year, seed.month, 1);
        CalendarDate first = seedDate.plus(1 - seedDate.toCalendar().get(java.util.Calendar.DAY_OF_WEEK), false);
        removeAllViews();
        for (int i = 0; i < WEEKS * 7; i++) {
            CalendarDate date = first.plus(i, false);
            int compared = date.year * 12 + date.month - (seedDate.year * 12 + seedDate.month);
            State state = compared < 0 ? State.PAST_MONTH : compared > 0 ? State.NEXT_MONTH
                    : date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            // The renderer must be a DayView or this cast throws; each cell is a child view,
            // whereas the library's Calendar draws the renderer onto one canvas.
            final DayView cell = (DayView) renderer.copy();
            cell.day = new Day(date, state);
            cell.refreshContent();
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDayTapped.onDayTapped(Calendar.this, cell.day);
                }
            });
            addView(cell);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / 7, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / WEEKS, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / 7;
        int cellHeight = (b - t) / WEEKS;
        for (int i = 0; i < getChildCount(); i++) {
            int x = (i % 7) * cellWidth;
            int y = (i / 7) * cellHeight;
            getChildAt(i).layout(x, y, x + cellWidth, y + cellHeight);
        }
    }
}
