/*
 * Opens the post editor from the home wall's write-a-post row and publishes or refuses posts.
 * openFromTheWall logs in as dana and scrolls to the PostCreatePostViewHolder row. It taps that
 * row, checks the intent started for a result, and builds the CreatePostsActivity from it. Each
 * test fills one editor, presses menu_post, and checks either that the activity finishes and
 * omar's search finds the post, or that a dialog lists each missing field. Each editor tab has its
 * own title and description views with the same ids, so shown picks the one that is visible.
 */
package com.cydeno.zainhr.view.main.home_wall.create_post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/** Write a post from the home wall's "write a post" row. */
@RunWith(RobolectricTestRunner.class)
public class CreatePostJobsTest {

    /**
     * A fresh rule instance per test, passed to JobSteps.call for the searches made as omar.
     */
    @Rule
    public AppHost host = new AppHost();

    /** Logs in and taps the wall's "write a post" row, which opens the editor for result 2. */
    private CreatePostsActivity openFromTheWall() throws Exception {
        MainActivity main = JobSteps.logIn("dana", "dana123");
        RecyclerView wall = JobSteps.fragment(main, HomeWallFragment.class).getView()
                .findViewById(R.id.fragmentHomeWall_PostsList_recycleView);
        // Scrolling and settling at each position binds that row, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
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
        // When a fragment starts an activity for a result, the support library puts the fragment's
        // index in the upper 16 bits of the request code. Masking keeps the code the wall asked
        // for; for example, 0x10002 & 0xffff gives 2.
        assertEquals(2, started.requestCode & 0xffff);
        CreatePostsActivity create = Robolectric.buildActivity(CreatePostsActivity.class, started.intent).setup().get();
        AppHost.settle();
        return create;
    }

    @Test
    public void aPollWithTwoOptionsIsPublishedAsAPoll() throws Exception {
        CreatePostsActivity create = openFromTheWall();
        ((BottomNavigationView) create.findViewById(R.id.CreatePostActivity_bottomNavigationView)).setSelectedItemId(R.id.bottom_menu_poll);
        AppHost.settle();
        // The window's root view lets shown search every editor, because the title and description
        // ids repeat across tabs.
        View poll = create.findViewById(R.id.createPollActivity_poll_options_recyclerView).getRootView();
        ((EditText) shown(poll, R.id.etCreatePostTitle)).setText("Friday breakfast");
        ((EditText) shown(poll, R.id.etCreatePostDescriptions)).setText("What shall we order?");
        RecyclerView options = create.findViewById(R.id.createPollActivity_poll_options_recyclerView);
        // Measured and laid out by hand, so the list has its first two option rows as children
        // before getChildAt is called.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 480, 800);
        ((EditText) options.getChildAt(0).findViewById(R.id.pollOptionRow_EditText)).setText("Falafel");
        ((EditText) options.getChildAt(1).findViewById(R.id.pollOptionRow_EditText)).setText("Manakish");
        shadowOf(create).clickMenuItem(R.id.menu_post);
        AppHost.settle();
        assertTrue(create.isFinishing());
        // The title Friday breakfast matches the keyword, and the option Manakish in the result
        // shows the post went up as a poll. found is the failure message.
        String found = JobSteps.call(host, "omar", "omar123", "GET", "api/post/searchPostsForCategories?keyWordSearch=breakfast&page=0");
        assertTrue(found, found.contains("\"text\":\"Manakish\""));
    }

    /** The view with the id that shows (each editor has its own title and description). */
    private static View shown(View root, int id) {
        // Depth-first search in child order. isShown() skips copies inside hidden editors, and
        // null means no visible view has that id.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTextPostFromTheWallRowIsPublished() throws Exception {
        CreatePostsActivity create = openFromTheWall();
        ((EditText) create.findViewById(R.id.etCreatePostTitle)).setText("Car pool");
        ((EditText) create.findViewById(R.id.etCreatePostDescriptions)).setText("Who drives from the north side?");
        shadowOf(create).clickMenuItem(R.id.menu_post);
        AppHost.settle();
        assertTrue(create.isFinishing());
        // RESULT_OK tells the wall that started the editor that a post went up.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertTrue(JobSteps.call(host, "omar", "omar123", "GET", "api/post/searchPostsForCategories?keyWordSearch=car&page=0")
                .contains("Who drives from the north side?"));
    }

    @Test
    public void aPostWithoutTitleOrTextIsRefusedWithWhatIsMissing() throws Exception {
        CreatePostsActivity create = openFromTheWall();
        shadowOf(create).clickMenuItem(R.id.menu_post);
        AppHost.settle();
        // The refused post keeps the editor open. The message lists each missing field as a line
        // that starts with a dash, ending with a newline.
        assertFalse(create.isFinishing());
        assertNotNull(JobSteps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "- Title is empty\n- Description is empty\n"));

        // Closes the error dialog, then switches to the video editor. With title and description
        // filled in, only the media is missing, so the message has one line.
        ShadowDialog.getLatestDialog().findViewById(com.rey.material.app.Dialog.ACTION_POSITIVE).performClick();
        ((BottomNavigationView) create.findViewById(R.id.CreatePostActivity_bottomNavigationView)).setSelectedItemId(R.id.bottom_menu_video);
        AppHost.settle();
        View gallery = create.findViewById(R.id.btnAddImage).getRootView();
        ((EditText) shown(gallery, R.id.etCreatePostTitle)).setText("Office party");
        ((EditText) shown(gallery, R.id.etCreatePostDescriptions)).setText("Pictures to follow");
        shadowOf(create).clickMenuItem(R.id.menu_post);
        AppHost.settle();
        assertNotNull(JobSteps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "- Select one image or video\n"));
    }
}
