package com.cydeno.zainhr.push;

import android.app.Activity;
import android.os.Bundle;

import com.cydeno.zainhr.managers.AppForegroundTracker;

public class PushIntentHandler {

    public static void initPush(Activity activity, Bundle extras) {
        AppForegroundTracker.isAppInForeground();
    }

}
