/*
 * Opens a date dialog set to today and passes the chosen date to the DatePickListener given at
 * construction. Each showDialog builds a new dialog and keeps it, so isShowing reports on the most
 * recent one.
 */
package com.cydeno.zainhr.view.travel;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.cydeno.zainhr.listeners.DatePickListener;

import java.util.Calendar;

public class DatePickerHelper {

    private DatePickerDialog dialog;
    private DatePickListener listener;

    public DatePickerHelper(DatePickListener listener) {
        this.listener = listener;
    }

    public void showDialog(Context context) {

        // Calendar.MONTH is zero-based, the same base that DatePickerDialog takes and returns.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                listener.onDateSelected(view, year, monthOfYear, dayOfMonth);
            }
        }, year, month, day);

        dialog.show();
    }

    public boolean isShowing() {
        // False before the first showDialog, when no dialog exists yet.
        return dialog != null && dialog.isShowing();
    }

}
