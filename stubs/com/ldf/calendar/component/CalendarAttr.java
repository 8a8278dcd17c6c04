// Stand-in for SuperCalendar (not served): how the calendar is laid out (a month a page, weeks from Sunday).
package com.ldf.calendar.component;

public class CalendarAttr {

    /**
     * Only MONTH here; the library also has WEEK.
     */
    public enum CalendarType { MONTH }

    public enum WeekArrayType { Sunday }
}
