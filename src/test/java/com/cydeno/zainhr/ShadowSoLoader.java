package com.cydeno.zainhr;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: the JVM has no native library folder, so SoLoader loads nothing (as a device's loader would
 * have done before the app runs).
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * Every overload is replaced: both init forms do nothing, and both loadLibrary forms report
     * success so callers go on as if the library had loaded.
     */
    @Implementation
    public static void init(Context context, int flags) {
    }

    @Implementation
    public static void init(Context context, boolean nativeExopackage) {
    }

    @Implementation
    public static boolean loadLibrary(String shortName) {
        return true;
    }

    @Implementation
    public static boolean loadLibrary(String shortName, int flags) {
        return true;
    }
}
