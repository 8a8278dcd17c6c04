/*
 * Wraps the default SharedPreferences in typed getters and setters. Every write opens its own
 * editor and applies it, so two puts are two separate asynchronous commits. Because apply updates
 * memory at once, a read right after a put in the same process sees the new value.
 */
package com.myapp.base.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The app's preferences: one store over the default shared preferences.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // Goes through the application context, so the same default preferences file is reached
        // whichever context is passed.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public ArrayList<String> getStringList(String key) {
        // Copies the stored set into a new list. A missing key gives an empty list, and the order
        // is whatever the set iterates in, not the order of insertion.
        return new ArrayList<>(preferences.getStringSet(key, new HashSet<String>()));
    }

    /**
     * Both put overloads only forward, so put and putString write the same key.
     */
    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Removes every key, including the access token that RequestManager reads under "userToken".
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
