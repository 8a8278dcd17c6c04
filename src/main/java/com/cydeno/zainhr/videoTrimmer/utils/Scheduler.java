package com.cydeno.zainhr.videoTrimmer.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after a delay in milliseconds.
 */
public class Scheduler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The id is not used for posting; every call schedules the runnable independently.
     */
    public static void post(String id, Runnable runnable, int delay) {
        // Bound to the main looper, so the runnable runs on the UI thread even when posted from a
        // background thread.
        handler.postDelayed(runnable, delay);
    }
}
