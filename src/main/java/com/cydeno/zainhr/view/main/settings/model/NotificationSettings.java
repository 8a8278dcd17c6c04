package com.cydeno.zainhr.view.main.settings.model;

/**
 * Which notifications the user receives, as settingNotification answers: chat messages, requests
 * and the community (social) ones.
 */
public class NotificationSettings {
    public Boolean chatNotification;
    public Boolean requestNotification;
    public Boolean socialNotification;
}
