/*
 * Checks liking a post from the wall. The post row's like count goes up. The likes screen opened
 * from that count lists the earlier liker by name and the current user as You. Tapping the earlier
 * liker's picture starts the user profile with that liker's number. One tap must read 2 Likes, so
 * the seeded post starts with one like.
 */
package com.cydeno.zainhr.view.post_actions.likes;

import static com.cydeno.zainhr.view.main.home_wall.WallHost.layOut;
import static com.cydeno.zainhr.JobSteps.logIn;
import static com.cydeno.zainhr.view.main.home_wall.WallHost.row;
import static com.cydeno.zainhr.view.main.home_wall.WallHost.wall;
import static com.cydeno.zainhr.JobSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.profiles.user_profile.UserProfileActivity;
import com.zain.jo.ZConnect.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LikesJobTest {

    @Rule
    public AppHost host = new AppHost();

    /** Lets a click's pending re-enable run, as the next tap on a device would find it done. */
    @After
    public void settle() throws InterruptedException {
        // Runs after the test's assertions as well as after any failure.
        AppHost.settle();
    }

    @Test
    public void likingAPostCountsItAndTheLikersListShowsWhoLikedIt() throws Exception {
        MainActivity main = logIn("dana", "dana123");
        View post = row(wall(main), "Release day");
        post.findViewById(R.id.recyclePostBottom_Like_Linear).performClick();
        AppHost.settle();
        // The row is fetched again after the settle because the adapter rebinds rows once the like
        // is applied.
        post = row(wall(main), "Release day");
        // One existing like plus this tap gives 2.
        assertEquals("2 Likes", ((TextView) post.findViewById(R.id.recyclePostBottom_NumberOfLikes_TextView)).getText().toString());

        post.findViewById(R.id.recyclePostBottom_NumberOfLikes_Linear).performClick();
        // Robolectric only records the start, so the likes screen is built from that intent to
        // carry the post's extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        LikesActivity likes = Robolectric.buildActivity(LikesActivity.class, open).setup().get();
        AppHost.settle();
        RecyclerView list = likes.findViewById(R.id.likesActivity_likes_recycle);
        // Laid out before the searches below so the rows exist.
        layOut(list);
        assertEquals("2 Likes", ((TextView) likes.findViewById(R.id.likesActivity_NumberOfLikes_TextView)).getText().toString());
        View rami = withText(list, "Rami Saleh");
        assertNotNull(rami);
        assertNotNull(withText(list, "You"));

        ((View) rami.getParent()).findViewById(R.id.recycleLikes_UserPic_ImageView).performClick();
        // The picture sits beside the name in the same parent view, which is how the click reaches
        // the right liker.
        Intent profile = shadowOf(likes).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is chosen by the pfNumber extra, here the earlier liker's 1002.
        assertEquals("1002", profile.getStringExtra("pfNumber"));
    }
}
