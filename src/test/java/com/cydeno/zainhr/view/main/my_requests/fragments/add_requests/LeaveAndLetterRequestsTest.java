/*
 * Fills in and submits the leave and letter forms that open as activities of their own, using
 * RequestForms helpers to open a type from the drawer, pick dates and search for a person. A
 * successful submit must start the main screen, and the server must then list the request both
 * among the sender's sent requests and among the manager's pending received ones. Two cases check
 * refusals: a leave beyond the balance clears the dates and disables the button, and a time-out
 * across two days starts nothing and is not stored.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests;

import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.list;
import static com.cydeno.zainhr.JobSteps.logIn;
import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.openType;
import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.pickDate;
import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.searchAndPick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.annual_leaves.AnnualLeavesActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.conference_and_workshop.ConferenceAndWorkShopActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.letters.LettersRequestsActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.time_out.TimeOutRequestActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leave and letter forms that open as screens of their own from the add-request drawer. */
@RunWith(RobolectricTestRunner.class)
public class LeaveAndLetterRequestsTest {

    /**
     * Group indexes given to openType as its second argument.
     */
    private static final int LETTERS = 0, LEAVES = 1;

    @Rule
    public AppHost host = new AppHost();

    private void assertSentToManager(android.app.Activity form, String sender, String manager, String type) throws Exception {
        // Being sent back to the main screen is how a submitted form ends; if nothing was started,
        // the null intent makes this line throw.
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(form).getComponent().getClassName());
        // The request is matched in the server's JSON by the type's English name.
        assertTrue(list(host, sender, "getMySentRequests").contains("\"nameEn\":\"" + type + "\""));
        assertTrue(list(host, manager, "getMyPendingReceivedRequests").contains("\"nameEn\":\"" + type + "\""));
    }

    @Test
    public void aManagersAnnualLeaveNeedsADelegateFirst() throws Exception {
        AnnualLeavesActivity form = openType(logIn("omar", "omar123"), LEAVES, "Annual leave", AnnualLeavesActivity.class);
        // The last argument is -1 for these date-only fields and an hour for the time-out fields
        // below.
        pickDate(form.findViewById(R.id.date_from_text), "2027-03-01", -1);
        pickDate(form.findViewById(R.id.date_to_text), "2027-03-03", -1);
        AppHost.settle();
        // The delegate row shows once both dates are set for this account.
        assertTrue(form.findViewById(R.id.llDelegate).isShown());

        form.findViewById(R.id.llDelegate).performClick();
        searchAndPick(form, "rami", R.id.txt_name);
        // Only the first word of the full name is compared.
        assertEquals("Rami", ((TextView) form.findViewById(R.id.txt_full_name)).getText().toString().split(" ")[0]);

        form.findViewById(R.id.btnRequest).performClick();
        AppHost.settle();
        // The pending request must reach a different manager account than the one the other forms'
        // senders report to.
        assertSentToManager(form, "omar", "lina", "Annual leave");
    }

    @Test
    public void conferenceLeaveIsSent() throws Exception {
        ConferenceAndWorkShopActivity form = openType(logIn("dana", "dana123"), LEAVES, "Conference or workshop",
                ConferenceAndWorkShopActivity.class);
        pickDate(form.findViewById(R.id.date_from_text), "2027-04-10", -1);
        pickDate(form.findViewById(R.id.date_to_text), "2027-04-12", -1);
        ((EditText) form.findViewById(R.id.etNote)).setText("Android summit");
        form.findViewById(R.id.btnRequest).performClick();
        AppHost.settle();
        assertSentToManager(form, "dana", "omar", "Conference or workshop");
    }

    @Test
    public void timeOutIsSentForHoursOfOneDay() throws Exception {
        TimeOutRequestActivity form = openType(logIn("dana", "dana123"), LEAVES, "Time-out", TimeOutRequestActivity.class);
        pickDate(form.findViewById(R.id.date_from_text), "2027-05-02", 9);
        // Both ends fall on the same day, 9 to 11, which is the case the form accepts.
        pickDate(form.findViewById(R.id.date_to_text), "2027-05-02", 11);
        form.findViewById(R.id.time_out_request_button).performClick();
        AppHost.settle();
        assertSentToManager(form, "dana", "omar", "Time-out");
    }

    @Test
    public void salaryLetterIsSent() throws Exception {
        LettersRequestsActivity form = openType(logIn("rami", "rami123"), LETTERS, "Salary letter", LettersRequestsActivity.class);
        ((EditText) form.findViewById(R.id.etName)).setText("City Bank");
        form.findViewById(R.id.letter_request_button).performClick();
        AppHost.settle();
        assertSentToManager(form, "rami", "omar", "Salary letter");
    }

    @Test
    public void aLeaveBeyondTheBalanceIsRefusedAndTheDatesCleared() throws Exception {
        AnnualLeavesActivity form = openType(logIn("dana", "dana123"), LEAVES, "Annual leave", AnnualLeavesActivity.class);
        pickDate(form.findViewById(R.id.date_from_text), "2027-03-01", -1);
        pickDate(form.findViewById(R.id.date_to_text), "2027-03-31", -1);
        AppHost.settle();
        // Going past the balance clears the from date.
        assertEquals("", ((TextView) form.findViewById(R.id.date_from_text)).getText().toString());
        assertFalse(form.findViewById(R.id.btnRequest).isEnabled());
        // The delegate row stays hidden when the dates are refused.
        assertFalse(form.findViewById(R.id.llDelegate).isShown());
    }

    @Test
    public void aTimeOutOverTwoDaysIsNotSent() throws Exception {
        TimeOutRequestActivity form = openType(logIn("dana", "dana123"), LEAVES, "Time-out", TimeOutRequestActivity.class);
        pickDate(form.findViewById(R.id.date_from_text), "2027-05-02", 9);
        // The to date falls on the next day, so the request spans two days.
        pickDate(form.findViewById(R.id.date_to_text), "2027-05-03", 11);
        form.findViewById(R.id.time_out_request_button).performClick();
        AppHost.settle();
        // nextStarted gives null when no activity was started, so the form stayed open.
        assertNull(AppHost.nextStarted(form));
        assertFalse(list(host, "dana", "getMySentRequests").contains("Time-out"));
    }
}
