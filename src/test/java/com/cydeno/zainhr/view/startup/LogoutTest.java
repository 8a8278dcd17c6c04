package com.cydeno.zainhr.view.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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

    private MainActivity logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginActivity_UserName_EditText)).setText("dana");
        ((EditText) login.findViewById(R.id.loginActivity_Password_EditText)).setText("dana123");
        login.findViewById(R.id.loginActivity_Login_Button).performClick();
        Intent main = AppHost.nextStarted(login);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        AppHost.settle();
        return activity;
    }

    @Test
    public void logoutFromTheDrawerEndsTheSession() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.navigationViewItems_Logout_Linear).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        assertFalse(host.prefs.getBoolean("isLoggedIn", false));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRefusedTokenForcesTheLogout() throws Exception {
        logIn();
        host.prefs.putString("userToken", "expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(null).getComponent().getClassName());
        assertEquals("Authorization Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(host.prefs.getBoolean("isLoggedIn", false));
    }
}
