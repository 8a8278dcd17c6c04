/*
 * Gson model for one notifications page under the Notification key; the empty default list means a
 * missing key gives no items instead of null.
 */
package com.cydeno.zainhr.view.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NotificationResponse {
    @Expose
    @SerializedName("Notification")
    public List<NotificationItem> notification = new ArrayList<>();
}
