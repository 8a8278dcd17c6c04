package com.cydeno.zainhr.view.main.chat.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers of the chat list, calendar and home wall, in the device's time zone.
 */
public class DateUtils2 {

    public static String formatMillis(long millis, String pattern) {
        // The English locale keeps month names and AM/PM in English whatever the device language.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * A message time: the hour today, the date before.
     */
    public static String formatTime(long millis) {
        // Today at 14:05 gives "02:05 PM"; any earlier day gives a short month name and a
        // two-digit day.
        return formatMillis(millis, DateUtils.isToday(millis) ? "hh:mm a" : "MMM dd");
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Today at the given hour, minute, second and millisecond.
     */
    public static long timeOfDay(int hour, int minute, int second, int millisecond) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        return calendar.getTimeInMillis();
    }

    /**
     * The first moment of the month (year "yyyy", month "M", 1 to 12).
     */
    public static long getMonthStartMillis(String year, String month) {
        return monthStart(year, month, 0).getTimeInMillis();
    }

    /**
     * The last moment of the month.
     */
    public static long getMonthEndMillis(String year, String month) {
        // For month "2" this gives one millisecond before midnight on the first of month 3.
        return monthStart(year, month, 1).getTimeInMillis() - 1;
    }

    private static Calendar monthStart(String year, String month, int monthsLater) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields, so the result is midnight at the start of the day.
        calendar.clear();
        // Calendar months count from 0. A month past 11 rolls into the next year, so month 12 with
        // monthsLater 1 gives the next January.
        calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1 + monthsLater, 1);
        return calendar;
    }
}
