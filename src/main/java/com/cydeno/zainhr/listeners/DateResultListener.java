package com.cydeno.zainhr.listeners;

import java.util.Date;

/**
 * Receives a picked date, as a Date or as its day, month and year texts, whichever the picker
 * was asked for.
 */
public abstract class DateResultListener {
    /**
     * Both do nothing by default, so a listener overrides only the form it asked for.
     */
    public void onDateSelected(Date date) {
    }

    public void onDateSelected(String day, String month, String year) {
    }
}
