/*
 * Stores objects as Gson JSON strings in the app's private SharedPreferences file, which is named
 * after the package, and reads them back by key and class. Message histories are saved per partner
 * under a key made of the MessageList enum name plus the partner id.
 */
package com.cydeno.zainhr.view.main.chat.conversation;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class AppData {
    public enum Key {
        MessageList,
    }

    public static void putObject(Context context, String key, Object object) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(object);
        editor.putString(key, json);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // value, so an immediate getObject sees it.
        editor.apply();
    }

    public static Object getObject(Context context, String key, Class classType) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString(key, "");
        // A missing key returns the default given above, so with nothing saved the method returns
        // null and no parse is attempted.
        if (json.equals("")) {
            return null;
        } else {
            return gson.fromJson(json, classType);
        }
    }

    /**
     * Each partner's history is kept under its own key.
     */
    public static void saveMessages(Context context, int partnerId, MessageHistory list) {
        // For example, partner id 8542 gives the key MessageList8542.
        putObject(context, Key.MessageList.name() + partnerId, list);
    }

    public static MessageHistory loadMessages(Context context, int partnerId) {
        return (MessageHistory) getObject(context, Key.MessageList.name() + partnerId, MessageHistory.class);
    }
}
