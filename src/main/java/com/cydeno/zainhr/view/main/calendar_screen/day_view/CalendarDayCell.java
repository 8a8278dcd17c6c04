/*
 * Draws one day of the event calendar grid. refreshContent reads the day's date and state and then
 * sets, in order, the number and today highlight, the selection background and text colour, and a
 * marker dot for dates found in the mark data. The marker is tinted with the fragment's selected
 * tab colour. copy makes another cell with the same context, layout resource and fragment.
 */
package com.cydeno.zainhr.view.main.calendar_screen.day_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.zainhr.util.AppUtils;
import com.cydeno.zainhr.view.main.calendar_screen.CalendarFragment;
import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.view.DayView;
import com.zain.jo.ZConnect.R;

/**
 * This is the view for each day item in the Event Calendar Date
 */
@SuppressLint("ViewConstructor")
public class CalendarDayCell extends DayView {

    /**
     * Captured once when the cell is built; updateDate compares every shown date against this
     * value with equals.
     */
    private final CalendarDate today = new CalendarDate();

    private String hexMarkerColor = "#00ff00";
    private CalendarFragment calendarFragment;
    private TextView dateText;
    private ImageView markerView;
    private View selectedBackground;
    private View todayBackground;

    public CalendarDayCell(Context context, int type, CalendarFragment calendarFragment) {
        super(context, type);
        // findViewById returns null for an id the inflated layout lacks, so the layout must
        // contain all four ids.
        dateText = (TextView) findViewById(R.id.date);
        markerView = (ImageView) findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
        this.calendarFragment = calendarFragment;
    }

    @Override
    public void refreshContent() {
        // With no day assigned, the cell keeps whatever it last showed and super.refreshContent is
        // not called.
        if (day == null) return;
        updateDate(day.getDate());
        // updateState runs after updateDate, so its text colour replaces the white that updateDate
        // sets for today.
        updateState(day.getState());
        updateMarker(day.getDate(), day.getState());
        super.refreshContent();
    }

    private void updateMarker(CalendarDate date, State state) {
        // Mark data is keyed by the date's toString form, so a date is marked only when that exact
        // string is a key.
        if (Utils.getMarkData().containsKey(date.toString())) {
            markerView.setVisibility(View.VISIBLE);
            Log.d("hexMarkerColor", hexMarkerColor);
            GradientDrawable gradientDrawable = (GradientDrawable) markerView.getBackground();
            // mutate gives this drawable its own state, so the colour set below changes only this
            // cell's marker and not others built from the same background resource.
            gradientDrawable.mutate();
            if (!AppUtils.isBlank(calendarFragment.getSelectedTabColor())) {
                // Color.parseColor throws IllegalArgumentException for text it cannot read, so the
                // tab colour must be in a form such as #RRGGBB.
                gradientDrawable.setColor(Color.parseColor(calendarFragment.getSelectedTabColor()));
            } else
                gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.black));


            gradientDrawable.invalidateSelf();

            // A mark value of exactly "0" enables the marker view; any other value disables it.
            if (Utils.getMarkData().get(date.toString()).equals("0")) {
                markerView.setEnabled(true);
            } else {
                markerView.setEnabled(false);
            }
        } else {
            markerView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateState(State state) {
        if (state == State.SELECT) {
            selectedBackground.setVisibility(View.VISIBLE);
            dateText.setTextColor(Color.WHITE);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBackground.setVisibility(View.INVISIBLE);

            dateText.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            selectedBackground.setVisibility(View.INVISIBLE);
            dateText.setTextColor(Color.parseColor("#111111"));
        }
    }

    private void updateDate(CalendarDate date) {
        if (date != null) {
            if (date.equals(today)) {
                dateText.setText(date.day + "");
                dateText.setTextColor(Color.WHITE);
                todayBackground.setVisibility(View.VISIBLE);
            } else {
                dateText.setText(date.day + "");
                todayBackground.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setHexMarkerColor(String hexMarkerColor) {
        this.hexMarkerColor = hexMarkerColor;
    }

    @Override
    public IDayRenderer copy() {
        // Passes this cell's layoutResource where the constructor takes its type argument.
        return new CalendarDayCell(context, layoutResource, calendarFragment);
    }
}
