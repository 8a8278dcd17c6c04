// Stand-in for SuperCalendar (not served): sizes, dates, and the marks that the day cells read.
package com.ldf.calendar;

import android.content.Context;

import com.ldf.calendar.model.CalendarDate;

import java.util.Date;
import java.util.HashMap;

public class Utils {

    private static HashMap<String, String> markData = new HashMap<>();

    public static int dpi2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Date toDate(CalendarDate date) {
        return date.toCalendar().getTime();
    }

    /** The marked days, keyed by CalendarDate.toString(). */
    public static HashMap<String, String> getMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data;
    }
}
