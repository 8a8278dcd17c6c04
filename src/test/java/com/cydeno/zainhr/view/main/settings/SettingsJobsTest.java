/*
 * Exercises the settings screen reached from the side menu. Its notification switches send their
 * new state to the server and keep it in shared preferences, and its password request ends in
 * signing out. openSettings logs in and stores the main activity in a field, which later intent
 * checks need. It also asserts that the main container really holds the settings fragment before
 * returning it.
 */
package com.cydeno.zainhr.view.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.startup.ForgotPasswordActivity;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.rey.material.app.Dialog;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Rule
    public AppHost host = new AppHost();

    /**
     * Assigned only by openSettings, so any test that reads started intents from it must call
     * openSettings first.
     */
    private MainActivity main;

    private SettingsFragment openSettings() throws Exception {
        main = JobSteps.logIn("dana", "dana123");
        ((NavigationView) main.findViewById(R.id.mainActivity_navigationView)).getMenu()
                .performIdentifierAction(R.id.setting_menuItem, 0);
        AppHost.settle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The failure message is the shown fragment's string form, so a wrong screen is named in
        // the failure.
        assertTrue(String.valueOf(shown), shown instanceof SettingsFragment);
        return (SettingsFragment) shown;
    }

    /**
     * Wraps the click in a pressed state, then settles so the server round trip, and any switching
     * back, is finished before the caller asserts.
     */
    private static void tap(SwitchCompat button) throws InterruptedException {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        AppHost.settle();
    }

    @Test
    public void turningChatNotificationsOffIsSavedByTheServer() throws Exception {
        SwitchCompat chat = openSettings().getView().findViewById(R.id.settings_chat_notifications);
        assertTrue(chat.isChecked());
        tap(chat);
        assertFalse(chat.isChecked());
        // Each default is the opposite of the expected value, so a missing key also fails: chat
        // must be stored as false and request notifications as true.
        assertFalse(host.prefs.getBoolean("chatNotification", true));
        assertTrue(host.prefs.getBoolean("requestNotification", false));
    }

    @Test
    public void aFailedUpdateTurnsTheSwitchBack() throws Exception {
        SwitchCompat social = openSettings().getView().findViewById(R.id.settings_social_notifications);
        // With the server stopped the update cannot succeed, and the switch and its stored flag
        // are both expected to stay on.
        host.server.stop();
        tap(social);
        assertTrue(social.isChecked());
        assertTrue(host.prefs.getBoolean("socialNotification", true));
    }

    @Test
    public void requestingAPasswordFromSettingsAsksThenSignsOut() throws Exception {
        openSettings().getView().findViewById(R.id.settings_request_password).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        ((EditText) forgot.findViewById(R.id.etxt_username)).setText("dana");
        ((EditText) forgot.findViewById(R.id.etxt_mobile_number)).setText("0790000103");
        forgot.findViewById(R.id.btn_request).performClick();
        AppHost.settle();
        // The session is still marked logged in right after the request, because sign-out waits
        // for the confirmation dialog's positive button.
        assertTrue(host.prefs.getBoolean("isLoggedIn", false));
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        // Confirming starts the login screen from the forgot-password activity and clears the
        // stored logged-in flag.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(forgot).getComponent().getClassName());
        assertFalse(host.prefs.getBoolean("isLoggedIn", false));
    }
}
