/*
 * Reserves a ticket from its card on the home wall as dana. The test scrolls to the first
 * TicketViewHolder and taps its accept button. It confirms in the newest dialog and checks that
 * the server marks post 5 as applied. It then rebinds that same greyed holder with the item's
 * flags cleared and expects the button to be enabled again. This shows that binding sets the
 * button's state for each item rather than keeping the last one.
 */
package com.cydeno.zainhr.view.main.home_wall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.home_wall.objects.PostObject;
import com.cydeno.zainhr.view.main.home_wall.view_holders.TicketViewHolder;
import com.rey.material.app.Dialog;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reserve a ticket or offer from its card on the home wall. */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {

    /**
     * A fresh rule instance per test, passed to JobSteps.call to read the server's copy of the
     * post.
     */
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aConfirmedReservationTakesATicket() throws Exception {
        MainActivity main = JobSteps.logIn("dana", "dana123");
        RecyclerView wall = JobSteps.fragment(main, HomeWallFragment.class).getView()
                .findViewById(R.id.fragmentHomeWall_PostsList_recycleView);
        int ticket = 0;
        // Scrolling and settling at each position binds that row, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. ticket
        // keeps the index so the same card can be reached after the dialog.
        for (int i = 0; i < wall.getAdapter().getItemCount(); i++) {
            wall.scrollToPosition(i);
            AppHost.settle();
            RecyclerView.ViewHolder row = wall.findViewHolderForAdapterPosition(i);
            if (row instanceof TicketViewHolder) {
                row.itemView.findViewById(R.id.btnTicketAccept).performClick();
                ticket = i;
                break;
            }
        }
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        AppHost.settle();
        // Read back from the server, post 5 reports isApplied true for dana.
        assertTrue(JobSteps.call(host, "dana", "dana123", "GET", "api/post/getPostById?postId=5").contains("\"isApplied\":true"));

        // The greyed card, recycled for a ticket not yet reserved, offers it again.
        TicketViewHolder card = (TicketViewHolder) wall.findViewHolderForAdapterPosition(ticket);
        assertFalse(card.itemView.findViewById(R.id.btnTicketAccept).isEnabled());
        // The adapter's own item is changed in place. Both applied and end-session are cleared so
        // that neither can keep the button disabled.
        PostObject another = ((PostsAdapter) wall.getAdapter()).getItem(ticket);
        another.getTicketAndOffer().setApplied(false);
        another.getTicketAndOffer().setEndSession(false);
        card.bind(another);
        assertTrue(card.itemView.findViewById(R.id.btnTicketAccept).isEnabled());
    }
}
