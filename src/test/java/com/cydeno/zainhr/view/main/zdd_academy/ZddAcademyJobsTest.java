/*
 * Opens the academy list from the side menu, then opens a session's event details and accepts it
 * through a confirmation dialog. The outcome is read from the server as two accounts see post 4.
 * The accepting account is recorded as going, and the other account still reads not going, so
 * attendance is stored per user.
 */
package com.cydeno.zainhr.view.main.zdd_academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.calendar_screen.event.EventDetailsActivity;
import com.rey.material.app.Dialog;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Browse the ZDD academy from the drawer and apply to a session. */
@RunWith(RobolectricTestRunner.class)
public class ZddAcademyJobsTest {

    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aSessionFromTheDrawerOpensAndTheApplicationTakesASeat() throws Exception {
        MainActivity main = JobSteps.logIn("dana", "dana123");
        NavigationView drawer = main.findViewById(R.id.mainActivity_navigationView);
        // Calls the activity's navigation listener directly with the menu's real item instead of
        // opening and tapping the drawer.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.zdd_academy_menuItem));
        AppHost.settle();
        View session = JobSteps.withText(JobSteps.fragment(main, ZddAcademyFragment.class).getView(), "Leadership session");
        JobSteps.row(session).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());

        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, details).setup().get();
        // Settles after setup so the details have loaded before the accept button is tapped.
        AppHost.settle();
        activity.findViewById(R.id.btnAccept).performClick();
        AppHost.settle();
        // Accepting only asks for confirmation; the seat is requested by the dialog's positive
        // action.
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        AppHost.settle();
        // A plain substring check on the JSON body, so the exact formatting "\"going\":false" must
        // match the server's output.
        assertTrue(JobSteps.call(host, "omar", "omar123", "GET", "api/post/getPostById?postId=4").contains("\"going\":false"));
        assertTrue(JobSteps.call(host, "dana", "dana123", "GET", "api/post/getPostById?postId=4").contains("\"going\":true"));
    }
}
