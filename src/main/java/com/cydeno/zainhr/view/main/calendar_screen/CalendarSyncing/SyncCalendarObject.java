/*
 * Gson model for one row of the device Calendars table, holding its id, account name and owner
 * account. The SerializedName values are the column names that cursorToObjects uses as JSON keys.
 * It is Serializable, so it can be put into an Intent or a Bundle.
 */
package com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SyncCalendarObject  implements Serializable {

    @SerializedName(value = "_id")
    private int calendarId;

    @SerializedName(value = "account_name")
    private String calendarAccountName;

    @SerializedName(value = "ownerAccount")
    private String calendarOwnerAccount;

    public int getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public String getCalendarAccountName() {
        return calendarAccountName;
    }

    public void setCalendarAccountName(String calendarAccountName) {
        this.calendarAccountName = calendarAccountName;
    }

    public String getCalendarOwnerAccount() {
        return calendarOwnerAccount;
    }

    public void setCalendarOwnerAccount(String calendarOwnerAccount) {
        this.calendarOwnerAccount = calendarOwnerAccount;
    }
}
