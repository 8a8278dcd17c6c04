/*
 * Checks the login screen against the test server. Correct credentials start MainActivity and set
 * isLoggedIn, and the main screen's drawer then shows the user's name. A wrong password starts
 * nothing, shows the server's message in a toast, keeps the screen open and sets nothing. An empty
 * password starts nothing, shows no toast and leaves the button enabled. typeCredentials builds a
 * fresh LoginActivity, fills both fields and taps login without touching remember-me.
 */
package com.cydeno.zainhr.view.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.view.main.MainActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public AppHost host = new AppHost();

    private LoginActivity typeCredentials(String user, String password) {
        // A new activity per call, so no typed text or state carries over between tests.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginActivity_UserName_EditText)).setText(user);
        ((EditText) login.findViewById(R.id.loginActivity_Password_EditText)).setText(password);
        login.findViewById(R.id.loginActivity_Login_Button).performClick();
        return login;
    }

    @Test
    public void seededEmployeeOpensTheMainScreenWithTheirNameInTheDrawer() throws Exception {
        LoginActivity login = typeCredentials("omar", "omar123");
        Intent next = AppHost.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.prefs.getBoolean("isLoggedIn", false));

        // The main screen is built from the recorded intent so it gets any extras login passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.settle();
        TextView name = main.findViewById(R.id.mainNavigationDrawer_UserName_TextView);
        // The actual text is passed as the failure message, so a mismatch shows what the drawer
        // held.
        assertTrue(name.getText().toString(), name.getText().toString().contains("Omar"));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() throws Exception {
        LoginActivity login = typeCredentials("omar", "wrong");
        // null means login started no activity.
        assertNull(AppHost.nextStarted(login));
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // The screen stays open so the user can try again.
        assertFalse(login.isFinishing());
        assertFalse(host.prefs.getBoolean("isLoggedIn", false));
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() throws Exception {
        LoginActivity login = typeCredentials("omar", "");
        // The button stays enabled after the refusal, so a corrected entry can be sent.
        assertTrue(login.findViewById(R.id.loginActivity_Login_Button).isEnabled());
        assertNull(AppHost.nextStarted(login));
        // No toast at all shows the empty field was refused without a server error coming back.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
