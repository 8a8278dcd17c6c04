// Stand-in for the SendBird chat SDK (a hosted chat service, not served): the client's entry point.
package com.sendbird.android;

import android.content.Context;

public class SendBird {

    private static String applicationId;
    private static Context applicationContext;

    public static boolean init(String appId, Context context) {
        applicationId = appId;
        applicationContext = context.getApplicationContext();
        return true;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
