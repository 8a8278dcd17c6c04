/*
 * Each test logs in through the real login screen against the local HR server, then triggers the
 * drawer's Zinc item and inspects the intent that MainActivity starts. One test turns on
 * Robolectric's activity checking and gives only the web URL a handler, expecting that URL to be
 * opened. Another stores a flag that hides ZGiving before logging in.
 */
package com.cydeno.zainhr.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drawer's Zinc entry hands the companion app's page to the store app (a device's part), or to a browser. */
@RunWith(RobolectricTestRunner.class)
public class CompanionAppTest {

    /**
     * Supplies a fresh server and fresh singletons for each test.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * The two URIs the tests expect, compared exactly as strings.
     */
    private static final String STORE = "market://details?id=com.example.companion";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.example.companion";

    private MainActivity main;

    private Menu drawer() throws Exception {
        // Logs in as a test employee. The field is kept so tapZinc can read the activities that
        // main started.
        main = JobSteps.logIn("rami", "rami123");
        return ((NavigationView) main.findViewById(R.id.mainActivity_navigationView)).getMenu();
    }

    private Intent tapZinc() throws Exception {
        // Runs the item's action as a tap would, without drawing the drawer.
        drawer().performIdentifierAction(R.id.zinc_menuItem, 0);
        // Null when the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void installHandler(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // Example: for WEB the fake handler's package is "handler.of.https".
        info.activityInfo.packageName = "handler.of." + Uri.parse(uri).getScheme();
        info.activityInfo.name = "Handler";
        // The handler is registered for exactly this ACTION_VIEW intent and no other.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void zincOpensTheStorePage() throws Exception {
        // Activity checking is off by default here, so the market intent is recorded even though
        // nothing resolves it.
        Intent next = tapZinc();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(STORE, next.getDataString());
    }

    @Test
    public void withoutAStoreAppTheWebPageOpens() throws Exception {
        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, as a device would; only WEB gets a handler below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installHandler(WEB);
        assertEquals(WEB, tapZinc().getDataString());
    }

    @Test
    public void hidingZGivingLeavesZincInTheDrawer() throws Exception {
        // Stored before logging in, so the drawer is built with the flag already set.
        host.prefs.putBoolean("SHOW_ZGIVING", false);
        Menu drawer = drawer();
        assertFalse(drawer.findItem(R.id.z_giving_menuItem).isVisible());
        assertTrue(drawer.findItem(R.id.zinc_menuItem).isVisible());
    }
}
