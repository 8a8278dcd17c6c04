/*
 * Drives the home wall's search from end to end. The wall's search field opens the search screen,
 * where one query fills the posts tab and a second fills the colleagues tab. A colleague's row
 * then opens that person's profile. After each tap the test calls AppHost.settle, so server
 * replies and fragment changes are in place before the next lookup.
 */
package com.cydeno.zainhr.view.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.HomeWallFragment;
import com.cydeno.zainhr.view.profiles.user_profile.UserProfileActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search posts and colleagues from the home wall's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aQueryFindsPostsAndColleaguesAndOpensAProfile() throws Exception {
        MainActivity main = JobSteps.logIn("dana", "dana123");
        // The search fragment only exists after this tap has been settled, so it is looked up
        // afterwards rather than before.
        JobSteps.fragment(main, HomeWallFragment.class).getView().findViewById(R.id.txt_search).performClick();
        AppHost.settle();
        SearchFragment search = JobSteps.fragment(main, SearchFragment.class);
        ((EditText) search.getView().findViewById(R.id.edt_search)).setText("match");
        search.getView().findViewById(R.id.img_search).performClick();
        AppHost.settle();
        View posts = JobSteps.fragment(main, PostSearchFragment.class).getView();
        assertNotNull(JobSteps.withText(posts, "Football match"));

        ((EditText) search.getView().findViewById(R.id.edt_search)).setText("nasser");
        search.getView().findViewById(R.id.img_search).performClick();
        AppHost.settle();
        // The matched view is the name text inside a row, so its parent is clicked to reach the
        // row's own click handling.
        View colleague = JobSteps.withText(JobSteps.fragment(main, ZainersFragment.class).getView(), "Omar Nasser");
        ((View) colleague.getParent()).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen is addressed by the "pfNumber" string extra, not by the displayed
        // name.
        assertEquals("1001", profile.getStringExtra("pfNumber"));
    }
}
