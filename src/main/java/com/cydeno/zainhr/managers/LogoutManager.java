package com.cydeno.zainhr.managers;

import android.app.NotificationManager;
import android.content.Context;

import java.io.File;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Wipes what a logged-out user leaves on the device besides the preferences: the shown
 * notifications, the launcher badge and the cached chat lists.
 */
public class LogoutManager {
    private final Context context;

    public LogoutManager(Context context) {
        this.context = context;
    }

    public void clearData() {
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null; then no notification is cancelled.
        if (notifications != null) notifications.cancelAll();
        ShortcutBadger.removeCount(context);
        // Everything in the cache directory goes, not only the chat lists; the directory itself
        // stays.
        delete(context.getCacheDir());
    }

    private void delete(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // A directory is emptied first, since File.delete can't remove one with files in it. A
            // failed delete is ignored.
            if (file.isDirectory()) delete(file);
            file.delete();
        }
    }
}
