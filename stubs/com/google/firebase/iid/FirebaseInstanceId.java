// Stand-in for Firebase instance ids (a hosted push service, not served): the token is made on the device.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {

    static final String TOKEN_REFRESH_ACTION = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final String KEY_TOKEN = "token";
    private static FirebaseInstanceId instance;

    private final Context context;
    private final SharedPreferences preferences;

    private FirebaseInstanceId(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(currentApplication());
        }
        return instance;
    }

    /** The token of this install; a new one is made, and the id service told, when none is kept. */
    public synchronized String getToken() {
        // This makes a random UUID on the device; Firebase gets its token from its servers and may
        // return null first.
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
            context.startService(new Intent(TOKEN_REFRESH_ACTION).setPackage(context.getPackageName()));
        }
        return token;
    }

    public synchronized void deleteInstanceId() throws IOException {
        preferences.edit().remove(KEY_TOKEN).apply();
    }

    // Firebase starts with the application through its own provider; the stand-in asks the process for it.
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application in this process", e);
        }
    }
}
