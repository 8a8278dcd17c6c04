package com.cydeno.zainhr.view.main.chat.conversation;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class AppData {
    public enum Key {
        MessageList,
    }

    /**
     * Stored as Gson JSON in the preferences file named after the package; apply() writes
     * asynchronously.
     */
    public static void putObject(Context context, String key, Object object) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(object);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * A missing key and an empty stored string both yield null.
     */
    public static Object getObject(Context context, String key, Class classType) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = pref.getString(key, "");
        if (json.equals("")) {
            return null;
        } else {
            return gson.fromJson(json, classType);
        }
    }

    public static void saveMessages(Context context, MessageHistory list) {
        putObject(context, Key.MessageList.name(), list);
    }

    public static MessageHistory loadMessages(Context context) {
        // The cast holds only while this key is written through saveMessages.
        return (MessageHistory) getObject(context, Key.MessageList.name(), MessageHistory.class);
    }
}
