/*
 * Checks where the splash screen routes, based on preference flags. A first start goes to the
 * tutorial, whose start button leads to login, and the splash then goes straight to login. A
 * remembered login goes to the main screen. A logged-in session without remember-me is cleared and
 * sent to login, while the tutorial flag is kept. routeFromSplash reports only the class of the
 * first activity the splash starts.
 */
package com.cydeno.zainhr.view.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.view.main.MainActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

    @Rule
    public AppHost host = new AppHost();

    private String routeFromSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the class name of the first recorded start is compared; extras are ignored.
        return AppHost.nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheTutorialThenLogin() throws Exception {
        // With no flags set, the splash starts the tutorial.
        assertEquals(TutorialActivity.class.getName(), routeFromSplash());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        tutorial.findViewById(R.id.tutorial_start_button).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(tutorial).getComponent().getClassName());

        // Running the tutorial must have recorded that it was shown, since the splash now skips
        // it.
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void rememberedLoginOpensTheMainScreenAndAnUnrememberedOneIsCleared() throws Exception {
        // All three flags are set together to reach the main screen.
        host.prefs.putBoolean("isTutorialShownIn", true);
        host.prefs.putBoolean("isLoggedIn", true);
        host.prefs.putBoolean("isRememberMe", true);
        assertEquals(MainActivity.class.getName(), routeFromSplash());

        host.prefs.putBoolean("isRememberMe", false);
        host.prefs.putString("uid", "1001");
        // Without remember-me the logged-in session is not kept and the splash routes to login.
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
        assertFalse(host.prefs.getBoolean("isLoggedIn", false));
        assertEquals("", host.prefs.getString("uid", ""));
        // Clearing the session resets isLoggedIn and uid but leaves the tutorial flag set.
        assertTrue(host.prefs.getBoolean("isTutorialShownIn", false));
    }
}
