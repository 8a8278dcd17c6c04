/*
 * A single Robolectric test follows the terms link from the login screen into
 * PrivacyPolicyActivity, started with the very intent the link produced. It then checks the
 * activity's web page, toolbar title, in-page link handling and accept button.
 */
package com.cydeno.zainhr.view.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsAndPrivacyTest {

    @Rule
    public AppHost host = new AppHost();

    @Test
    public void theLoginLinkShowsThePolicyPageAndAcceptCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView link = login.findViewById(R.id.tvTermsAndCondition);
        // A non-empty text shows the link offers the user something to tap.
        assertTrue(link.getText().length() > 0);
        link.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        WebView page = policy.findViewById(R.id.wvTermsAndConditions);
        // The shadow records the URL last passed to loadUrl, so this is the page the activity
        // loaded during setup.
        assertEquals("https://hrconnect.example/data/policy.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(policy.getString(R.string.privacy_policy),
                ((TextView) policy.findViewById(R.id.toolbar_title_TextView)).getText().toString());
        // a link inside the page opens in the same view
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://hrconnect.example/data/terms.html"));
        // Calling the client directly stands in for a tap; the recorded URL changing shows the
        // client itself loaded the link in this view.
        assertEquals("https://hrconnect.example/data/terms.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, policy.findViewById(R.id.btnAcceptAndContinue).getVisibility());
        policy.findViewById(R.id.btnAcceptAndContinue).performClick();
        // isFinishing reports that the accept click ended the screen.
        assertTrue(policy.isFinishing());
    }
}
