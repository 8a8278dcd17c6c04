/*
 * Keeps static counts of resumed and started activities. Each is raised in onActivityResumed or
 * onActivityStarted and lowered in the matching pause or stop callback. The counts change only
 * while an instance is registered as lifecycle callbacks.
 */
package com.cydeno.zainhr.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * This class is to check if app in foreground or background
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static int resumed;
    private static int started;

    public static boolean isAppInForeground() {
        // True while at least one resume has not yet been matched by a pause.
        return resumed > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        --resumed;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --started;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
