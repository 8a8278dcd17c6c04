/*
 * Logs each refreshed Firebase messaging token and registers it with SendBird for the current
 * user, so that chat pushes reach this device. onTokenRefresh reads the token, calls
 * onTokenCleared (which has an empty body), then starts the registration. The registration
 * callback does nothing on an error or on a PENDING status.
 */
package com.cydeno.zainhr.fcm2;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;

public class MyFireBaseInstanceIdService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFireBaseInstanceIdService";
    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // A null token is only kept out of the log. It is still passed on to SendBird below.
        if (token != null) {
            Log.i(TAG, "Refreshed token: " + token);
        }
        onTokenCleared();
        registerPushToken(token);
    }
    private void registerPushToken(String token) {
        // Registration is asynchronous. The handler runs later with either an exception or a
        // status.
        SendBird.registerPushTokenForCurrentUser(token, new SendBird.RegisterPushTokenWithStatusHandler() {
            @Override
            public void onRegistered(SendBird.PushTokenRegistrationStatus pushTokenRegistrationStatus, SendBirdException e) {
                if (e != null) {
                    return;
                }
                if (pushTokenRegistrationStatus == SendBird.PushTokenRegistrationStatus.PENDING) {
                    // Pending registration is not handled here.
                }
            }
        });
    }
    private void onTokenCleared() {
    }
}
