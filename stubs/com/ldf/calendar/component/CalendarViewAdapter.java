// Stand-in for SuperCalendar (not served): gives the month pager its pages, three month views used in turn.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final int[] shownPositions = new int[3];
    private final OnSelectDateListener onSelectDateListener;
    private CalendarDate selectedDate = new CalendarDate();
    // The month shown at anchorPosition; page p shows the month p - anchorPosition after it.
    private CalendarDate anchorMonth = new CalendarDate();
    private int anchorPosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener, CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        // calendarType and weekArrayType are never read: pages are always whole months from
        // Sunday, while the library honours both.
        this.onSelectDateListener = onSelectDateListener;
        Calendar.OnDayTapped onDayTapped = new Calendar.OnDayTapped() {
            @Override
            public void onDayTapped(Calendar calendar, Day day) {
                selectedDate = day.getDate();
                if (day.getState() == State.PAST_MONTH || day.getState() == State.NEXT_MONTH) {
                    CalendarViewAdapter.this.onSelectDateListener.onSelectOtherMonth(day.getState() == State.PAST_MONTH ? -1 : 1);
                }
                CalendarViewAdapter.this.onSelectDateListener.onSelectDate(selectedDate);
                refreshAll();
            }
        };
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, dayRenderer, onDayTapped));
        }
    }

    /** The month only: the calendar has no other type to change to. */
    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
    }

    /** The three month views; page p is the one at p % 3. */
    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /** Selects the date and shows its month on the current page. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        anchorMonth = date;
        anchorPosition = currentPosition;
        refreshAll();
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
    }

    /** Redraws the month views, with the marks as they are now. */
    public void invalidateCurrentCalendar() {
        refreshAll();
    }

    private void refreshAll() {
        for (int position = Math.max(0, currentPosition - 1); position <= currentPosition + 1; position++) {
            show(position);
        }
    }

    private Calendar show(int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        shownPositions[position % calendars.size()] = position;
        calendar.show(anchorMonth.plus(position - anchorPosition, true), selectedDate);
        return calendar;
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = show(position);
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A month view that already shows another page stays.
        if (shownPositions[position % calendars.size()] == position) {
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentPosition = position;
        super.setPrimaryItem(container, position, object);
    }
}
