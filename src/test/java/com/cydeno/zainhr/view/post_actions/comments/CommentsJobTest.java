/*
 * Walks one comment thread end to end through the UI. A comment by another user is seeded through
 * the API. The logged-in user then opens the post's comments from the wall, posts a comment, edits
 * it, likes the seeded one, opens its likers, uses option 0 on it and deletes their own. The
 * screen's result is then handed back to the wall to check the comment count, and the server is
 * asked for its report count. The comments field holds the screen under test for list() and
 * option(). Option indexes depend on the author: on one's own comment 0 edits and 1 deletes, on
 * another's 1 opens the likers.
 */
package com.cydeno.zainhr.view.post_actions.comments;

import static com.cydeno.zainhr.view.main.home_wall.WallHost.layOut;
import static com.cydeno.zainhr.JobSteps.logIn;
import static com.cydeno.zainhr.view.main.home_wall.WallHost.row;
import static com.cydeno.zainhr.view.main.home_wall.WallHost.wall;
import static com.cydeno.zainhr.JobSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.WallHost;
import com.cydeno.zainhr.view.post_actions.likes.LikesActivity;
import com.zain.jo.ZConnect.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest {

    @Rule
    public AppHost host = new AppHost();

    /** Lets a click's pending re-enable run, as the next tap on a device would find it done. */
    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    private CommentsActivity comments;

    private RecyclerView list() {
        // Goes through layOut on every call, so a search made after the adapter changes runs on
        // freshly laid-out rows.
        return layOut((RecyclerView) comments.findViewById(R.id.comments_list));
    }

    /** Opens the options of the comment with this text and picks the given one. */
    private void option(String comment, int which) throws Exception {
        ((View) withText(list(), comment).getParent().getParent()).findViewById(R.id.recycleComments_Options_ImageView).performClick();
        // The options icon lives in the comment's row, two parents above its text view. The settle
        // lets the options dialog show before it is read.
        AppHost.settle();
        // getLatestDialog returns the newest dialog, which at this point is the options list just
        // opened.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getListView().performItemClick(null, which, which);
        // which is passed as both position and id of the list click, so it selects that option by
        // index.
        AppHost.settle();
    }

    private static EditText editText(View root) {
        // The root itself counts, so a bare EditText is returned directly.
        if (root instanceof EditText) return (EditText) root;
        // Depth-first search that returns the first EditText found. The loop condition rechecks
        // instanceof, so a leaf that is not a group falls through to null.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void commentingAddsEditsLikesAndDeletesAndTheWallCountsIt() throws Exception {
        // Seeded by a different user, so the comment is not the viewer's own and its options are
        // those for another's comment.
        JobSteps.call(host, "rami", "rami123", "PUT", "api/post/addComment?postId=1&text=Great%20work");
        MainActivity main = logIn("dana", "dana123");
        row(wall(main), "Release day").findViewById(R.id.recyclePostBottom_Comment_Linear).performClick();
        // The click only records the start. The screen is built from that intent so it receives
        // the post's extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        comments = Robolectric.buildActivity(CommentsActivity.class, open).setup().get();
        AppHost.settle();
        assertNotNull(withText(list(), "Great work"));

        ((EditText) comments.findViewById(R.id.comment_input)).setText("Well done");
        comments.findViewById(R.id.comment_send).performClick();
        AppHost.settle();
        assertNotNull(withText(list(), "Well done"));

        // Index 0 on one's own comment opens the edit dialog read next.
        option("Well done", 0);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input is reached by searching its decor view rather than by an id.
        editText(edit.getWindow().getDecorView()).setText("Very well done");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertNotNull(withText(list(), "Very well done"));

        // The row is looked up before the like and again after it, since the list rebinds rows
        // once the like settles.
        View row = (View) withText(list(), "Great work").getParent().getParent();
        row.findViewById(R.id.recycleComments_LikeComment_LinearLayout).performClick();
        AppHost.settle();
        row = (View) withText(list(), "Great work").getParent().getParent();
        // One like on the seeded comment shows the singular form.
        assertEquals("1 Like", ((TextView) row.findViewById(R.id.recycleComments_NumberOfLikes_TextView)).getText().toString());

        // Index 1 on another user's comment opens its likers, where the current user is listed as
        // You.
        option("Great work", 1);
        LikesActivity likers = Robolectric.buildActivity(LikesActivity.class, shadowOf(comments).getNextStartedActivity()).setup().get();
        AppHost.settle();
        assertNotNull(withText(layOut((RecyclerView) likers.findViewById(R.id.likesActivity_likes_recycle)), "You"));

        // Index 0 on another's comment has no visible effect here. Its result shows only in the
        // server's numberOfReports check at the end.
        option("Great work", 0);

        // Index 1 on one's own comment deletes it, so its text must vanish from the list.
        option("Very well done", 1);
        assertNull(withText(list(), "Very well done"));

        comments.finish();
        // The result goes back with the opening intent and RESULT_OK so the wall can refresh that
        // post's count.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(comments).getResultIntent());
        AppHost.settle();
        TextView count = row(wall(main), "Release day").findViewById(R.id.recyclePostBottom_NumberOfComments_TextView);
        // 1 seeded comment plus 1 posted gives 2, and deleting the posted one leaves 1.
        assertEquals("1 Comment", count.getText().toString());
        // The comments are fetched as the seeding user, and the reply must show one report, which
        // can only come from the option 0 step above.
        assertTrue(JobSteps.call(host, "rami", "rami123", "GET", "api/post/getPostComments?postId=1&page=0").contains("\"numberOfReports\":1"));
    }
}
