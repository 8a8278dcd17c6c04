/*
 * Exercises the My Requests tab against the test host. Requests are created and decided through
 * direct API calls made as another client, and the app's sent, received and history lists and
 * their previews are then driven by clicks. Results are checked both on screen and by reading the
 * server's lists back. texts flattens the visible text of a view tree, list lays a RecyclerView
 * out so that it has rows to tap, and preview clicks a view and builds whatever activity that
 * click started. The mainScreen controller is kept so a test can send the main screen to the
 * background while a preview is in front, then resume it before checking its list again.
 */
package com.cydeno.zainhr.view.main.my_requests;

import static com.cydeno.zainhr.JobSteps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ExternalLetters.SalaryLetterPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations.AnnualLeavesPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations.ConferenceAndWorkshopPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.LeavesAndVacations.TimeOutPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Loans.DieselPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.OD.ZainMaSawaitPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.Travel.HotelReservationPersonalPreviewActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.preview_requests.activites.ZainID.IDStickerPreviewActivity;
import com.cydeno.zainhr.view.notification.NotificationClickHandler;
import com.cydeno.zainhr.view.notification.NotificationItem;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Sent requests, approving received ones, history and the request previews. */
@RunWith(RobolectricTestRunner.class)
public class MyRequestsJobsTest {

    @Rule
    public AppHost host = new AppHost();

    /** Sends a request of the type from another device; returns its id. */
    private String send(String user, int typeId, String fields) throws Exception {
        // The fields text must begin with a comma because it is appended after the note inside the
        // JSON object; for example, typeId 5 with fields ,"a":"b" sends
        // {"typeId":"5","note":"Please","a":"b"}, and an empty fields sends only typeId and note.
        String reply = call(host, user, user + "123", "PUT", "api/post/AddRequest", "{\"typeId\":\"" + typeId + "\",\"note\":\"Please\"" + fields + "}");
        // For a reply containing "Request 42 sent" this yields "42"; (?s) lets the dots span line
        // breaks, and a reply with no such phrase comes back whole.
        return reply.replaceAll("(?s).*Request (\\d+) sent.*", "$1");
    }

    private String decide(String user, String action, String id) throws Exception {
        // action is the endpoint path used below (approveRequest, rejectRequest or
        // cancelSentRequest), and the body names the request by its master id.
        return call(host, user, user + "123", "PUT", action, "{\"requestMasterId\":\"" + id + "\"}");
    }

    /** The main screen, which goes to the background while a preview shows. */
    private ActivityController<MainActivity> mainScreen;

    private MainActivity openMyRequests(String user) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginActivity_UserName_EditText)).setText(user);
        ((EditText) login.findViewById(R.id.loginActivity_Password_EditText)).setText(user + "123");
        login.findViewById(R.id.loginActivity_Login_Button).performClick();
        // The controller is kept, not only the activity, so tests can later pause, stop, restart
        // and resume the main screen.
        mainScreen = Robolectric.buildActivity(MainActivity.class, AppHost.nextStarted(login)).setup();
        MainActivity main = mainScreen.get();
        AppHost.settle();
        main.findViewById(R.id.bottom_tab_my_requests).performClick();
        AppHost.settle();
        return main;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // measure with unspecified sizes, then a fixed 1000 by 5000 layout, gives the list room to
        // bind its rows; getChildAt only returns rows that are bound, and the most any test here
        // needs is seven.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    private static String texts(View v) {
        // A hidden view drops its whole subtree, because each level checks its own visibility
        // before going into its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Each text ends in "|" so an assertion can pin the end of a value; for example, a
        // TextView showing Pending adds "Pending|".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Taps a row (or its centre) as the app's lists take it and opens the preview that it starts. */
    private static Activity preview(MainActivity main, View tapped) throws Exception {
        tapped.performClick();
        Intent intent = AppHost.nextStarted(main);
        // The class comes from the started intent's component, so one helper serves every request
        // type; asSubclass fails at once if that class is not an Activity.
        Activity preview = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        AppHost.settle();
        return preview;
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown also requires every ancestor to be visible and attached, and a missing id counts
        // as not shown.
        return view != null && view.isShown();
    }

    @Test
    public void sentRequestIsListedAndCanceledWithASwipe() throws Exception {
        send("rami", 3, ",\"toWhom\":\"Bank\",\"language\":\"2\"");
        MainActivity main = openMyRequests("rami");
        // For this sender the option for received requests is not shown.
        assertFalse(shown(main, R.id.myRequestsFrag_receivedRadioButton_ID));
        RecyclerView sent = list(main, R.id.myRequestsSentFrag_recyclerView_ID);
        String row = texts(sent.getChildAt(0));
        // The flattened row is passed as the failure message, so a failure shows what the row
        // held.
        assertTrue(row, row.contains("Salary letter|") && row.contains("Pending|"));

        // The cancel frame inside the row is clicked directly and stands in for the swipe.
        sent.getChildAt(0).findViewById(R.id.requestSentAdapter_cancel_frameLayout_ID).performClick();
        AppHost.settle();
        assertEquals(0, sent.getAdapter().getItemCount());
        // The server's own list shows the request as "Canceled", so the cancel reached the server
        // and not only the screen.
        assertTrue(call(host, "rami", "rami123", "GET", "getMySentRequests?page=0").contains("\"Canceled\""));
    }

    @Test
    public void managerApprovesWithASwipeAndRejectsFromThePreview() throws Exception {
        send("rami", 5, ",\"fromDate\":\"2027-01-10\",\"toDate\":\"2027-01-12\"");
        send("dana", 6, ",\"fromDate\":\"09:00:00\",\"toDate\":\"11:00:00\",\"timeoutDay\":\"2027-01-05\"");
        MainActivity main = openMyRequests("omar");
        main.findViewById(R.id.myRequestsFrag_receivedRadioButton_ID).performClick();
        AppHost.settle();
        RecyclerView received = list(main, R.id.myRequestsReceivedFrag_recyclerView_ID);
        assertEquals(2, received.getAdapter().getItemCount());
        // The test does not fix the order of the two rows, so the leave row is chosen by its text.
        View leaveRow = texts(received.getChildAt(0)).contains("Annual leave") ? received.getChildAt(0) : received.getChildAt(1);
        leaveRow.findViewById(R.id.requestReceivedAdapter_accept_frameLayout_ID).performClick();
        AppHost.settle();
        assertEquals(1, received.getAdapter().getItemCount());
        // The latest dialog at this point is the loading dialog shown during the approve call.
        assertFalse("the loading dialog closes", ShadowDialog.getLatestDialog().isShowing());

        // The list is laid out again because approving removed a row and the old child views may
        // have been recycled.
        received = list(main, R.id.myRequestsReceivedFrag_recyclerView_ID);
        Activity preview = preview(main, received.getChildAt(0).findViewById(R.id.requestReceivedAdapter_center_frameLayout_ID));
        // The main screen is paused and stopped as if the preview covered it, then restarted once
        // the preview has finished.
        mainScreen.pause().stop();
        assertTrue(preview instanceof TimeOutPreviewActivity);
        assertTrue(texts(preview.getWindow().getDecorView()).contains("Dana Yousef|"));
        // The person who receives a request gets no cancel button in its preview.
        assertFalse(shown(preview, R.id.bttnCancelButton));
        preview.findViewById(R.id.bttnRejectButton).performClick();
        AppHost.settle();
        assertTrue(preview.isFinishing());
        // Resuming the main screen, as a device does when the preview closes, is what lets the
        // received list be checked again afterwards.
        mainScreen.restart().resume();
        AppHost.settle();
        // Neither the approved nor the rejected request stays in the received list.
        assertEquals(0, received.getAdapter().getItemCount());

        // Each sender's own list is read from the server to confirm both decisions were stored.
        assertTrue(call(host, "rami", "rami123", "GET", "getMySentRequests?page=0").contains("\"Approved\""));
        assertTrue(call(host, "dana", "dana123", "GET", "getMySentRequests?page=0").contains("\"Rejected\""));
    }

    @Test
    public void aRequestAlreadyWithdrawnCannotBeApprovedAndTheServersReasonShows() throws Exception {
        String id = send("rami", 5, ",\"fromDate\":\"2027-01-10\",\"toDate\":\"2027-01-12\"");
        MainActivity main = openMyRequests("omar");
        main.findViewById(R.id.myRequestsFrag_receivedRadioButton_ID).performClick();
        AppHost.settle();
        // The sender withdraws the request after the manager's list has loaded, so the row is
        // still on screen when accept is tapped.
        decide("rami", "cancelSentRequest", id);
        RecyclerView received = list(main, R.id.myRequestsReceivedFrag_recyclerView_ID);
        received.getChildAt(0).findViewById(R.id.requestReceivedAdapter_accept_frameLayout_ID).performClick();
        AppHost.settle();
        // The approval failed, so the row stays in the list.
        assertEquals(1, received.getAdapter().getItemCount());
        // The dialog text comes from the server's reply.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This request is already canceled"));
    }

    @Test
    public void historyListsDecidedRequestsAndPreviewsThemReadOnly() throws Exception {
        // Two requests are decided through the API and the third is left pending, so history
        // should list only the first two.
        decide("omar", "approveRequest", send("rami", 7, ",\"fromDate\":\"2027-02-01\",\"toDate\":\"2027-02-02\""));
        decide("omar", "rejectRequest", send("dana", 2, ",\"toWhom\":\"Embassy\",\"language\":\"1\""));
        send("dana", 10, "");
        MainActivity main = openMyRequests("omar");
        main.findViewById(R.id.myRequestsFrag_historyRadioButton_ID).performClick();
        AppHost.settle();
        RecyclerView history = list(main, R.id.myRequestsHistoryFrag_recyclerView_ID);
        assertEquals(2, history.getAdapter().getItemCount());
        String rows = texts(history);
        // Type and status share one TextView, joined by " | ".
        assertTrue(rows, rows.contains("Conference or workshop | Approved|") && rows.contains("Embassy letter | Rejected|"));

        View conference = texts(history.getChildAt(0)).contains("Conference") ? history.getChildAt(0) : history.getChildAt(1);
        Activity preview = preview(main, conference);
        mainScreen.pause().stop();
        assertTrue(preview instanceof ConferenceAndWorkshopPreviewActivity);
        // The preview shows the date day first, with two spaces around From and To.
        assertTrue(texts(preview.getWindow().getDecorView()).contains("From  01/02/2027  To"));
        // A decided request opens read only, with neither the cancel button nor the accept and
        // reject bar.
        assertFalse(shown(preview, R.id.bttnCancelButton) || shown(preview, R.id.linearLayout_accept_reject_ID));
        preview.onBackPressed();
        mainScreen.restart().resume();
        AppHost.settle();
        // Going back from the preview leaves the history rows as they were.
        assertEquals(2, history.getAdapter().getItemCount());
    }

    @Test
    public void eachSentRequestOpensItsPreviewWithItsDetails() throws Exception {
        send("rami", 3, ",\"toWhom\":\"City Bank\",\"language\":\"2\"");
        send("rami", 5, ",\"fromDate\":\"2027-01-10\",\"toDate\":\"2027-01-12\"");
        send("rami", 6, ",\"fromDate\":\"09:00:00\",\"toDate\":\"11:00:00\",\"timeoutDay\":\"2027-01-05\"");
        send("rami", 10, "");
        send("rami", 12, ",\"literQauntity\":\"40\",\"deliveryAddress\":\"Main office\",\"installementsCount\":\"2\"");
        send("rami", 15, ",\"hotelName\":\"Sea View\",\"checkInDate\":\"2027-03-01\",\"checkOutDate\":\"2027-03-04\"");
        // One POST sends an array of two awards, so it makes a single sent request whose preview
        // lists both employees.
        call(host, "rami", "rami123", "POST", "api/post/AddRequestZmsOriginal", "[{\"points\":5,\"cash\":0,\"reason\":\"Please\",\"amountOfImpact\":\"High\","
                + "\"category\":{\"id\":1},\"employee\":{\"pfNumber\":1003}},{\"points\":3,\"cash\":0,\"reason\":\"Please\","
                + "\"amountOfImpact\":\"High\",\"category\":{\"id\":1},\"employee\":{\"pfNumber\":1001}}]");
        MainActivity main = openMyRequests("rami");
        RecyclerView sent = list(main, R.id.myRequestsSentFrag_recyclerView_ID);
        // Six requests from send plus the award request make 7 rows, all laid out because list()
        // gave them room.
        assertEquals(7, sent.getChildCount());
        // Each entry holds a preview class name, then every text that class's preview must show.
        String[][] expected = {
                {SalaryLetterPreviewActivity.class.getName(), "City Bank|"},
                {AnnualLeavesPreviewActivity.class.getName(), "From  10/01/2027  To  12/01/2027|"},
                {TimeOutPreviewActivity.class.getName(), "From  09:00 AM  To  11:00 AM|Time-out date|05/01/2027|"},
                {IDStickerPreviewActivity.class.getName(), "ID sticker|"},
                {DieselPreviewActivity.class.getName(), "Main office|"},
                {HotelReservationPersonalPreviewActivity.class.getName(), "Sea View|"},
                {ZainMaSawaitPreviewActivity.class.getName(), "Full name|Dana Yousef|Type of award|5 Points|",
                        "Full name|Omar Nasser|Type of award|3 Points|", "Teamwork|"}};
        for (int i = 0; i < sent.getChildCount(); i++) {
            Activity preview = preview(main, sent.getChildAt(i).findViewById(R.id.requestSentAdapter_center_frameLayout_ID));
            String shown = texts(preview.getWindow().getDecorView());
            String[] kind = null;
            // Previews are matched by class, so the sent rows may come in any order.
            for (String[] e : expected) if (e[0].equals(preview.getClass().getName())) kind = e;
            // skip(1) leaves out the class name; when no entry matches, kind stays null and the
            // failure message names the class.
            assertTrue(preview.getClass().getName(), kind != null && Arrays.stream(kind).skip(1).allMatch(shown::contains));
            // Every preview shows the pending status and the "Please" that each body above sends
            // as its note or reason.
            assertTrue(shown, shown.contains("Pending|") && shown.contains("Please|"));
            // The sender's preview offers cancel and not accept.
            assertFalse(shown(preview, R.id.bttnAcceptButton));
            assertTrue(shown(preview, R.id.bttnCancelButton));
        }
    }

    @Test
    public void cancelInThePreviewWithdrawsThePendingRequest() throws Exception {
        String id = send("rami", 5, ",\"fromDate\":\"2027-01-10\",\"toDate\":\"2027-01-12\"");
        MainActivity main = openMyRequests("rami");
        Activity preview = preview(main, list(main, R.id.myRequestsSentFrag_recyclerView_ID).getChildAt(0)
                .findViewById(R.id.requestSentAdapter_center_frameLayout_ID));
        preview.findViewById(R.id.bttnCancelButton).performClick();
        AppHost.settle();
        assertTrue(preview.isFinishing());
        // The server then refuses approval with its already-canceled reply, which proves the
        // cancel reached it.
        assertTrue(decide("omar", "approveRequest", id).contains("already canceled"));
    }

    @Test
    public void managerApprovesFromTheRequestPush() throws Exception {
        String id = send("rami", 5, ",\"fromDate\":\"2027-01-10\",\"toDate\":\"2027-01-12\"");
        MainActivity main = openMyRequests("omar");
        NotificationItem push = new NotificationItem();
        // The request type matches the typeId 5 given to send; the handler chooses the preview
        // from these fields, and the test expects the annual leave preview.
        push.notificationType = "5";
        push.requestMasterId = id;
        push.requestTypeId = "5";
        // The handler is called directly, in place of a tap on a system notification.
        new NotificationClickHandler(push, main).openNotification();
        Intent intent = AppHost.nextStarted(main);
        assertEquals(AnnualLeavesPreviewActivity.class.getName(), intent.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(AnnualLeavesPreviewActivity.class, intent).setup().get();
        AppHost.settle();
        assertTrue(texts(preview.getWindow().getDecorView()).contains("Rami Saleh|"));
        preview.findViewById(R.id.bttnAcceptButton).performClick();
        AppHost.settle();
        // Accepting closes the preview, and the sender's list then shows the request as approved.
        assertTrue(preview.isFinishing());
        assertTrue(call(host, "rami", "rami123", "GET", "getMySentRequests?page=0").contains("\"Approved\""));
    }
}
