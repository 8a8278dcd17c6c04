// Stand-in for SuperCalendar (not served): a day of the calendar; its text form is year-month-day, unpadded.
package com.ldf.calendar.model;

import java.util.Calendar;

public class CalendarDate {

    public int year;
    public int month;
    public int day;

    /** Today. */
    public CalendarDate() {
        this(Calendar.getInstance());
    }

    /** month: 1 to 12. */
    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private CalendarDate(Calendar calendar) {
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /** The day that lies the given number of days (or, with months true, months) from this one. */
    public CalendarDate plus(int amount, boolean months) {
        Calendar calendar = toCalendar();
        calendar.add(months ? Calendar.MONTH : Calendar.DAY_OF_MONTH, amount);
        return new CalendarDate(calendar);
    }

    public Calendar toCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDate && ((CalendarDate) other).year == year
                && ((CalendarDate) other).month == month && ((CalendarDate) other).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
