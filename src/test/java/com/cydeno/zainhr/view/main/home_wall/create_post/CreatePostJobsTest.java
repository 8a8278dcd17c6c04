package com.cydeno.zainhr.view.main.home_wall.create_post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.HomeWallFragment;
import com.cydeno.zainhr.view.main.home_wall.view_holders.PostCreatePostViewHolder;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J10: write a post from the home wall's "write a post" row. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostJobsTest {

    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aTextPostFromTheWallRowIsPublished() throws Exception {
        MainActivity main = JobSteps.logIn("dana", "dana123");
        RecyclerView wall = JobSteps.fragment(main, HomeWallFragment.class).getView()
                .findViewById(R.id.fragmentHomeWall_PostsList_recycleView);
        for (int i = 0; i < wall.getAdapter().getItemCount(); i++) {
            wall.scrollToPosition(i);
            AppHost.settle();
            RecyclerView.ViewHolder row = wall.findViewHolderForAdapterPosition(i);
            if (row instanceof PostCreatePostViewHolder) {
                row.itemView.performClick();
                break;
            }
        }
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CreatePostsActivity.class.getName(), started.intent.getComponent().getClassName());

        CreatePostsActivity create = Robolectric.buildActivity(CreatePostsActivity.class, started.intent).setup().get();
        AppHost.settle();
        ((EditText) create.findViewById(R.id.etCreatePostTitle)).setText("Car pool");
        ((EditText) create.findViewById(R.id.etCreatePostDescriptions)).setText("Who drives from the north side?");
        shadowOf(create).clickMenuItem(R.id.menu_post);
        AppHost.settle();
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(JobSteps.call(host, "omar", "omar123", "GET", "api/post/searchPostsForCategories?keyWordSearch=car&page=0")
                .contains("Who drives from the north side?"));
    }
}
