// Stand-in for android.arch.lifecycle (not served by the registries): the support activities drive their
// LifecycleRegistry themselves, so nothing is injected.
package android.arch.lifecycle;

import android.app.Activity;

public class ReportFragment {
    /**
     * Does nothing; the library adds a lifecycle-reporting fragment.
     */
    public static void injectIfNeededIn(Activity activity) {
    }
}
