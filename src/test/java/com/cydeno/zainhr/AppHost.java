package com.cydeno.zainhr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.cydeno.zainhr.managers.ServerApi;
import com.myapp.base.preferences.PreferenceStore;
import com.myapp.base.server_requests.RequestManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import hrserver.HrServer;

/**
 * The host's part for the job tests: the HR backend stand-in on this machine, the app's "baseURL" preference
 * pointing at it, and a fresh process's singletons for each test (Robolectric keeps one class loader for all).
 */
public class AppHost extends ExternalResource {

    public HrServer server;
    public PreferenceStore prefs;

    @Override
    protected void before() throws Throwable {
        server = HrServer.start(0);
        // Before the test builds anything, so the next getInstance calls make new objects for this
        // test.
        freshProcess();
        prefs = new PreferenceStore(RuntimeEnvironment.getApplication());
        // The in-memory value is visible at once to later reads in this process.
        prefs.putString("baseURL", server.baseUrl());
    }

    /** Drops the singletons that a new process would not have yet. */
    public static void freshProcess() throws ReflectiveOperationException {
        // Both classes must keep the field name "instance"; after a rename, getDeclaredField
        // throws.
        for (Class<?> type : new Class<?>[]{ServerApi.class, RequestManager.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Resetting LocalBroadcastManager's static instance drops receivers registered by an
        // earlier test.
        java.lang.reflect.Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    @Override
    protected void after() {
        // Runs what the test left queued, such as ButterKnife's re-enabling of clicks, which is static.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper, as a device would, until the activity (or, for null, the app) starts another. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // Gives up after 100 rounds of about 50 ms each, about five seconds, and returns null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = activity != null ? shadowOf(activity).getNextStartedActivity()
                    : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The pause lets OkHttp's threads post their replies to the main looper.
            Thread.sleep(50);
        }
        return null;
    }

    /** Runs the main looper for a while, letting the server's replies arrive. */
    public static void settle() throws InterruptedException {
        // About half a second: 20 rounds of a 25 ms sleep, plus the idle time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
