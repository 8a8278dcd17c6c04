// Stand-in for Crashlytics (a hosted crash-reporting service, not served): when enabled, it logs uncaught
// exceptions before handing them on; nothing is sent anywhere.
package com.crashlytics.android.core;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {

    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public void onStart(Context context) {
        if (disabled) {
            return;
        }
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("CrashlyticsCore", "Uncaught exception in " + thread.getName(), error);
            if (next != null) {
                next.uncaughtException(thread, error);
            }
        });
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
