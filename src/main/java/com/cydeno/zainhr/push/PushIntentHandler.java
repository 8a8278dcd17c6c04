package com.cydeno.zainhr.push;

import android.app.Activity;
import android.os.Bundle;

import com.cydeno.zainhr.managers.AppForegroundTracker;
import com.cydeno.zainhr.util.Constants;

public class PushIntentHandler {

    /**
     * A push that the system gave to the launcher: its fields are kept on the splash's intent under
     * the extra names that NotificationIntentService gives them, and the splash hands them on to
     * the main screen, whose openNotification opens what the push names.
     */
    public static void initPush(Activity activity, Bundle extras) {
        AppForegroundTracker.isAppInForeground();
        activity.getIntent().putExtra(Constants.USERNAME, extras.getString("username"))
                .putExtra(Constants.AVATAR_URL, extras.getString("avater_url"));
    }

}
