/*
 * Receives the year, month and day picked on a DatePicker.
 */
package com.cydeno.zainhr.listeners;

import android.widget.DatePicker;

public interface DatePickListener {
    void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth);
}
