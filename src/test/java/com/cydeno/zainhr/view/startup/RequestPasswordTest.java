/*
 * Robolectric tests of the password-request screen, reached the way a user reaches it: fromLogin
 * clicks the login screen's link and passes the resulting intent to request, which fills both
 * fields, sends them and waits on AppHost.settle(). Each test then judges the outcome by the
 * latest toast or by the text gathered from the latest dialog.
 */
package com.cydeno.zainhr.view.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;

import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestPasswordTest {

    /**
     * JUnit applies this rule around every test method of the class.
     */
    @Rule
    public AppHost host = new AppHost();

    /** Opens the request-password screen from the login link, types the two fields and sends them. */
    static ForgotPasswordActivity request(Intent intent, String user, String mobile) throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist and
        // accept clicks.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        ((EditText) forgot.findViewById(R.id.etxt_username)).setText(user);
        ((EditText) forgot.findViewById(R.id.etxt_mobile_number)).setText(mobile);
        forgot.findViewById(R.id.btn_request).performClick();
        // Because request returns only after settle(), callers can assert on the toast or dialog
        // that the click led to.
        AppHost.settle();
        return forgot;
    }

    static Intent fromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginActivity_RequestPassword_TextView).performClick();
        // Robolectric records started activities rather than launching them; this reads the one
        // the link click asked for, and the assertion below makes sure the link leads to the
        // request screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Collects text depth-first, one line per TextView (buttons and edit fields count, as its
     * subclasses) without looking inside it, while other leaf views add nothing; a group holding a
     * title and a button gives the two texts, each followed by a newline.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog shown this yields an empty string, so the contains checks below pass or
        // fail rather than throw.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    @Test
    public void matchingUsernameAndMobileGetTheServersConfirmation() throws Exception {
        ForgotPasswordActivity forgot = request(fromLogin(), "rami", "0790000102");
        // The first argument puts the gathered dialog text into the failure message.
        assertTrue(latestDialogText(), latestDialogText().contains("Your password request was sent"));
        // A null next intent means the screen started no other activity after the confirmation.
        assertEquals(null, shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void aMobileOfSomeoneElseIsRefusedWithTheServersMessage() throws Exception {
        request(fromLogin(), "rami", "0790000103");
        assertEquals("The username and mobile number do not match", ShadowToast.getTextOfLatestToast());
        // The negation also holds when no dialog was shown at all.
        assertTrue(latestDialogText(), !latestDialogText().contains("Your password request was sent"));
    }

    @Test
    public void emptyFieldsSendNothing() throws Exception {
        request(fromLogin(), "rami", "");
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
    }
}
