// Stand-in for the Fabric SDK (a hosted crash-reporting service, not served): starts the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric singleton;
    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        // Each call replaces the instance and starts the kits again; Fabric keeps only the first.
        singleton = new Fabric(Arrays.asList(kits));
        for (Kit kit : kits) {
            kit.onStart(context.getApplicationContext());
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }
}
