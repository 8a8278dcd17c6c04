package com.cydeno.zainhr.managers;

import android.util.Log;

import com.google.gson.Gson;

/**
 * This is a class to parse a json string response
 */
public class GsonHelper {

    public static final String TAG = "c";

    /**
     * This is a method to parse json string to POJO class.
     */
    public static Object parseJson(Class classClass, String jsonString) {
        try {
            Gson gson = new Gson();
            // Fails through the catch on malformed JSON or a type mismatch.
            return gson.fromJson(jsonString, classClass);
        } catch (Exception e) {
            e.printStackTrace();
            // Logs the raw payload so the failing response can be seen; callers get null on
            // failure.
            Log.e(TAG, jsonString == null ? "JSON is null" : jsonString);
        }
        // Also reached when the JSON string is null or empty, since Gson then yields null.
        return null;
    }
}
