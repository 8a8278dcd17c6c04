/*
 * Gson model for one row of the calendar Instances table. SerializedName maps the column names to
 * fields, and Gson parses the numeric string values into int and long.
 */
package com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing;

import com.google.gson.annotations.SerializedName;

public class CalendarInstance {

    @SerializedName("event_id")
    private String eventId;

    @SerializedName(value = "_id")
    private int id;

    @SerializedName(value = "dtstart")
    private long startMillis;

    @SerializedName(value = "dtend")
    private long endMillis;

    public String getEventId() {
        return eventId;
    }
}
