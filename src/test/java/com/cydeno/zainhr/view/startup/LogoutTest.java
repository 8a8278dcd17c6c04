/*
 * Checks both ways a session ends. The drawer's logout item, once confirmed in its dialog, starts
 * login, clears isLoggedIn and finishes the main screen; a fresh splash then routes to login too.
 * A main screen started with a user token the server refuses goes to login, shows an authorization
 * toast and clears isLoggedIn.
 */
package com.cydeno.zainhr.view.startup;

import static com.cydeno.zainhr.JobSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.view.main.MainActivity;
import com.rey.material.app.Dialog;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Rule
    public AppHost host = new AppHost();

    @Test
    public void logoutFromTheDrawerEndsTheSession() throws Exception {
        MainActivity main = logIn("dana", "dana123");
        main.findViewById(R.id.navigationViewItems_Logout_Linear).performClick();
        // Settled so the confirmation dialog is showing before it is read.
        AppHost.settle();
        // Logout only goes ahead after the dialog's positive action.
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        assertFalse(host.prefs.getBoolean("isLoggedIn", false));
        assertTrue(main.isFinishing());
        // A fresh splash must route to login, so the cleared state was stored.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aRefusedTokenForcesTheLogout() throws Exception {
        logIn("dana", "dana123");
        // The stored token is replaced with one the server refuses, after a real login.
        host.prefs.putString("userToken", "expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        // null is passed because the main screen built here is not kept; the app's own start queue
        // is read instead.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(null).getComponent().getClassName());
        assertEquals("Authorization Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(host.prefs.getBoolean("isLoggedIn", false));
    }
}
