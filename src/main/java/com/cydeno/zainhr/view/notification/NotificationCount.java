/*
 * Gson model for the notification_count value the server returns; callers cast it to int for the
 * launcher badge.
 */
package com.cydeno.zainhr.view.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCount {
    @SerializedName("notification_count")
    @Expose
    public long notificationCount;

    public long getNotificationCount() {
        return notificationCount;
    }
}
