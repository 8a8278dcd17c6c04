/*
 * Holds notification values in public fields with no logic; every field is a reference type, so
 * any may be null, isRead included, being a boxed Boolean.
 */
package com.cydeno.zainhr.view.notification;

/**
 * One notification, from the notification list or from a push's extras.
 */
public class NotificationItem {
    public String notificationId;
    public Boolean isRead;
    public String notificationType;
    public String notificationTitle;
    public String notificationDate;
    public String numberOfLikes;
    public String numberOfComments;
    public String postId;
    public String userId;
    public String username;
    public String avatarUrl;
    public String sessionId;
    public String token;
    public String requestMasterId;
    public String requestTypeId;
}
