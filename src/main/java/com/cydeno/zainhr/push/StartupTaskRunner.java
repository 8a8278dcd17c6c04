/*
 * Runs start-up tasks for push registration. The constructor immediately fetches ServerApi and
 * PreferenceStore for the given context. run() first saves the device's ANDROID_ID through
 * DeviceTokenStore when no id is stored yet, then gets the Firebase instance token and passes it
 * to sendTokenToServer only when the isLoggedIn preference is true.
 */
package com.cydeno.zainhr.push;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.cydeno.zainhr.managers.ServerApi;
import com.cydeno.zainhr.view.notification.DeviceTokenStore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.myapp.base.preferences.PreferenceStore;

public class StartupTaskRunner {

    private ServerApi appManager;
    private PreferenceStore prefs;
    private final String tag = "FCMServerHandler";
    private Context context;

    public StartupTaskRunner(Context context) {
        this.context = context;
        initManagers();
    }


    private void initManagers() {
        appManager = ServerApi.getInstance(context);
        prefs = new PreferenceStore(context);
    }


    /**
     * The start-up tasks: the device id that login, logout and the token update send is stored
     * once, then the token is registered.
     */
    public void run() {
        // Stores the id only when none is saved yet, so later runs keep the first stored value.
        if (DeviceTokenStore.getDeviceId(context) == null) {
            DeviceTokenStore.saveDeviceId(context, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        registerToken();
    }

    public void registerToken() {
        String refreshedToken = fetchToken();
        // The token is still fetched when logged out; the isLoggedIn preference defaults to false.
        if (prefs.getBoolean("isLoggedIn", false)) sendTokenToServer(refreshedToken);
    }


    // Fetching Token
    private String fetchToken() {
        // Any exception from the Firebase call is logged, and the method falls back to an empty
        // string.
        try {
            Log.d(tag, "Refreshed token received");
            return FirebaseInstanceId.getInstance().getToken();
        }
        catch (Exception e) {
            Log.d(tag, String.valueOf(e.getMessage()), e);
        }
        return "";
    }

    private void sendTokenToServer(String token) {
    }

}
