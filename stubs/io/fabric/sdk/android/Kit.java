// Stand-in for the Fabric SDK (a hosted crash-reporting service, not served): a kit that Fabric starts.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    public void onStart(Context context) {
    }
}
