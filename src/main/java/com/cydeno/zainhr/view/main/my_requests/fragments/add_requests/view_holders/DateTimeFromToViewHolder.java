/*
 * Inflates a pair of tappable from/to texts into a container and fills each side through a date
 * dialog and then, unless dateOnly is set, a time dialog. The chosen values are kept as strings
 * next to the texts, and both start empty. Callers read the values through the getters and wipe
 * them with clearDates. An optional listener fires every time a change leaves both sides set.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.view_holders;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cydeno.zainhr.listeners.ChangeListener;
import com.zain.jo.ZConnect.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * The "from" and "to" pickers of a request form, filled into the given container. Dates read as
 * yyyy-MM-dd; with dateOnly false a time follows as HH:mm. Once both are set the change listener
 * hears of it.
 */
public class DateTimeFromToViewHolder {
    private final boolean dateOnly;
    private final TextView fromText;
    private final TextView toText;
    private String fromDate = "";
    private String toDate = "";
    private ChangeListener changeListener;

    public DateTimeFromToViewHolder(View container, boolean dateOnly) {
        this.dateOnly = dateOnly;
        // With attachToRoot true the layout is added to the container, and the returned view is
        // the container itself, in which the two texts are looked up.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_date_from_to, (ViewGroup) container, true);
        fromText = view.findViewById(R.id.date_from_text);
        toText = view.findViewById(R.id.date_to_text);
        fromText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(true);
            }
        });
        toText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(false);
            }
        });
    }

    private void pick(final boolean from) {
        Calendar now = Calendar.getInstance();
        // The date dialog opens on today every time, not on the value already chosen.
        new DatePickerDialog(fromText.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // DatePicker months count from 0, hence month + 1, so month 0 and day 5 give
                // "-01-05" after the year. Locale.ENGLISH keeps the digits Western in any device
                // language, so the strings compare and cut the same way everywhere.
                final String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
                if (dateOnly) {
                    setDate(from, date);
                    return;
                }
                new TimePickerDialog(fromText.getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        setDate(from, date + String.format(Locale.ENGLISH, " %02d:%02d", hour, minute));
                    }
                }, 8, 0, true).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void setDate(boolean from, String date) {
        if (from) {
            fromDate = date;
            fromText.setText(date);
        } else {
            toDate = date;
            toText.setText(date);
        }
        // Fires on every set once both sides hold a value, so changing one side again fires again.
        if (!fromDate.isEmpty() && !toDate.isEmpty() && changeListener != null) {
            changeListener.onDelegateReady();
        }
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    /**
     * Clears both values and both texts but keeps the listener, and fires nothing.
     */
    public void clearDates() {
        fromDate = "";
        toDate = "";
        fromText.setText("");
        toText.setText("");
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
