/*
 * Works as a started, unbound service that does one upload per start. It checks login and token,
 * saves the token locally, sends it with the device id, and on success stores and broadcasts the
 * server's SHOW_ZGIVING flag. Each path ends in stopSelf with that start's id, and
 * START_NOT_STICKY keeps the system from restarting it after a kill.
 */
package com.cydeno.zainhr.view.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.cydeno.zainhr.managers.ServerApi;
import com.google.firebase.iid.FirebaseInstanceId;
import com.myapp.base.preferences.PreferenceStore;
import com.myapp.base.server_requests.ResponseCallback;
import com.myapp.base.server_requests.ServerResponse;

import org.json.JSONObject;

/**
 * Started by the splash screen: while a user is logged in, it sends the device's current push
 * token to the server and broadcasts ACTION_UPDATE with SHOW_ZGIVING from the reply.
 */
public class UpdateFCMToken extends Service {
    public static final String ACTION_UPDATE = "com.cydeno.zainhr.UPDATE_FCM_TOKEN";
    /**
     * While set, the splash screen opens no screen.
     */
    public static boolean forceUpdate;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final PreferenceStore prefs = new PreferenceStore(this);
        String token = FirebaseInstanceId.getInstance().getToken();
        // There is nothing to send without a logged-in user or a token; stopSelf with a startId
        // stops the service only if this is the latest start.
        if (!prefs.getBoolean("isLoggedIn", false) || token == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        DeviceTokenStore.saveFcmToken(this, token);
        // Copied into a final local so the anonymous callback can use it.
        final int id = startId;
        ServerApi.getInstance(this).updateDeviceToken(DeviceTokenStore.getDeviceId(this), token, new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                if (response.getData() instanceof JSONObject) {
                    // Defaults to true when the key is absent; a reply whose data is not a
                    // JSONObject leaves the stored flag unchanged and sends no broadcast.
                    boolean showZgiving = ((JSONObject) response.getData()).optBoolean("SHOW_ZGIVING", true);
                    prefs.putBoolean("SHOW_ZGIVING", showZgiving);
                    Intent update = new Intent(ACTION_UPDATE);
                    update.putExtra("SHOW_ZGIVING", showZgiving);
                    LocalBroadcastManager.getInstance(UpdateFCMToken.this).sendBroadcast(update);
                }
                stopSelf(id);
            }

            @Override
            public void onFailure(ServerResponse response) {
                super.onFailure(response);
                stopSelf(id);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
