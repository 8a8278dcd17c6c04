/*
 * Stores a device id and a push token as strings in one private SharedPreferences file named after
 * the package; getters return null until the matching save has run.
 */
package com.cydeno.zainhr.view.notification;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceTokenStore {

    private static SharedPreferences prefs;

    /**
     * Opens the file on the first call and caches it in a static field that all later calls share;
     * synchronized so two first calls cannot both open it.
     */
    private static synchronized SharedPreferences getPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }

        return prefs;
    }

    public static void saveDeviceId(Context context, String deviceId) {
        // commit writes synchronously, so the caller blocks until the value is on disk.
        getPreferences(context).edit().putString("DEVICE_ID", deviceId).commit();
    }

    public static String getDeviceId(Context context) {
        return getPreferences(context).getString("DEVICE_ID", null);
    }

    public static void saveFcmToken(Context context, String fcm) {
        getPreferences(context).edit().putString("FCM_TOKEN", fcm).commit();
    }

    public static String getFcmToken(Context context) {
        return getPreferences(context).getString("FCM_TOKEN", null);
    }
}
