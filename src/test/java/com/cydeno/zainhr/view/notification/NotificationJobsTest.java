/*
 * One account likes another's post through the server before anyone logs in, so the notification
 * already exists when the list first loads. The post's owner then logs in and opens notifications
 * from the bell menu item. Tapping the entry must start post details with that post's id and mark
 * the notification read on the server. The details screen then shows the post's text.
 */
package com.cydeno.zainhr.view.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Read the notifications from the home wall's bell and open one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aLikeOnOnesPostIsListedAndOpensThePostAndIsRead() throws Exception {
        JobSteps.call(host, "dana", "dana123", "POST", "api/post/toggleLikePost?postId=1");
        MainActivity main = JobSteps.logIn("omar", "omar123");
        shadowOf(main).clickMenuItem(R.id.menu_notification);
        AppHost.settle();
        RecyclerView list = JobSteps.fragment(main, NotificationFragment.class).getView().findViewById(R.id.rv);
        assertTrue(JobSteps.withText(list, "Dana Yousef liked your post") != null);

        // Taps the first row, which the test treats as the like notification just created.
        list.getChildAt(0).performClick();
        AppHost.settle();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        // Reading through getExtras().get and String.valueOf lets the check pass whether the id
        // was stored as a number or as a string.
        assertEquals("1", String.valueOf(post.getExtras().get("postId")));
        assertTrue(JobSteps.call(host, "omar", "omar123", "GET", "api/notification/getNotificationList?page=0")
                .contains("\"isRead\":true"));

        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, post).setup().get();
        AppHost.settle();
        assertNotNull(JobSteps.withText(details.getWindow().getDecorView(), "Version 2 of the portal is live."));
    }
}
