package com.cydeno.zainhr.managers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.cydeno.zainhr.listeners.DateResultListener;
import com.cydeno.zainhr.util.AppUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * This is a class to handle date picker
 */
public class DateDialogHandler {

    /**
     * SEPARATE_DATE_VALUES passes day, month and year as strings; DATE_VALUE passes one parsed
     * Date.
     */
    public enum DateTypeReturned {
        SEPARATE_DATE_VALUES, DATE_VALUE
    }

    private Context context;
    private String dateFormat= "yyyy-MM-dd";
    /**
     * Per-object field, so getInstance only reuses a helper created through this same object.
     */
    private DateDialogHandler instance;

    public DateDialogHandler() {
    }

    public DateDialogHandler(Context context) {
        this.context = context;
    }

    /**
     * The context is used only on the first call; later calls return the stored helper whatever
     * context is passed.
     */
    public DateDialogHandler getInstance(Context context) {
        if (instance == null) {
            instance = new DateDialogHandler(context);
        }
        return instance;
    }

    /**
     * This is a method to show date picker dialog with pre date and final date.
     *
     * @param selectedDate    String the date shown when the dialog opens, today if blank
     * @param preDate         String the earliest selectable date
     * @param finalDate       String the latest selectable date
     * @param anotherFormat   String format of the given dates, yyyy-MM-dd if blank
     * @param locale          String locale used to parse the given dates, en if blank
     * @param returnGivenDate Type Date Type required
     * @param listener        DateResultListener date listener to retrieve date value
     */
    public void showDatePicker(String selectedDate, String preDate, String finalDate, String anotherFormat,
                               final String locale, final DateTypeReturned returnGivenDate,
                               final DateResultListener listener) {
        String selectedLocale = AppUtils.isBlank(locale) ? "en" : locale;
        // The given dates are parsed with this format, while the picked date is rebuilt with the
        // fixed yyyy-MM-dd pattern.
        String selectedFromFormat = AppUtils.isBlank(anotherFormat) ? "yyyy-MM-dd" : anotherFormat;
        // Starts at today, so a blank selectedDate opens the dialog on the current day.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        if (!AppUtils.isBlank(selectedDate)) {
            Date date = AppUtils.parseDateInLocale(selectedDate, selectedFromFormat, selectedLocale);
            calendar = Calendar.getInstance();
            // Calendar months are zero-based, and the dialog takes them that way, so no shift is
            // needed here.
            calendar.setTime(date);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);

        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yearRet, int monthOfYear,
                                          int dayOfMonthRet) {
                        if (listener != null) {
                            switch (returnGivenDate) {
                                case DATE_VALUE:
                                    // Month comes back zero-based and is shifted by one; values
                                    // are not zero-padded, so March 5 2024 becomes "2024-3-5",
                                    // which the yyyy-MM-dd pattern reads as the same day.
                                    final String dateStr = yearRet + "-" + (monthOfYear + 1) + "-" + dayOfMonthRet;
                                    listener.onDateSelected(AppUtils.parseDateInLocale(dateStr, dateFormat, selectedLocale));
                                    break;
                                case SEPARATE_DATE_VALUES:
                                default:
                                    // Order is day, month, year, with the month already one-based.
                                    listener.onDateSelected(String.valueOf(dayOfMonthRet),
                                            String.valueOf(monthOfYear + 1), String.valueOf(yearRet));
                                    break;
                            }
                        }
                    }
                }, year, month, dayOfMonth);
        // Dates that fail to parse leave the limit unset rather than stopping the dialog.
        if (!AppUtils.isBlank(preDate)) {
            Date date = AppUtils.parseDateInLocale(preDate, selectedFromFormat, selectedLocale);
            if (date != null) {
                // The minimum is the parsed instant, normally midnight of that day, so the day
                // itself stays selectable.
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
            }
        }

        if (!AppUtils.isBlank(finalDate)) {
            Date date = AppUtils.parseDateInLocale(finalDate, selectedFromFormat, selectedLocale);
            if (date != null) {
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
            }
        }

        datePickerDialog.show();
    }
}
