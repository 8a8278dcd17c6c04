/*
 * Robolectric tests for the request forms. Each test logs in as a sample employee, opens a form by
 * drawer group and type name, fills its rows and submits. Rows are addressed by adapter position
 * through RequestForms.row, and dropdowns, date pickers and search pickers are driven by
 * RequestForms helpers. A submitted request must hand control back to MainActivity and then appear
 * both in the sender's sent list and in omar's pending received list. Both lists are fetched as
 * JSON text and searched by substring.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests;

import static com.cydeno.zainhr.JobSteps.call;
import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.choose;
import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.list;
import static com.cydeno.zainhr.JobSteps.logIn;
import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.pickDate;
import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.pickType;
import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.row;
import static com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.RequestForms.searchAndPick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.view.main.MainActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request forms that the add-request drawer opens as fragments in the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RequestFormFragmentsTest {

    /**
     * Drawer group indexes passed to pickType to reach each form's request types.
     */
    private static final int LOANS = 2, TRAVEL = 3, ID_CARDS = 4, REWARDS = 5;

    @Rule
    public AppHost host = new AppHost();

    private MainActivity main;

    /**
     * Each sample user's password is the user name followed by 123. The form is read back from the
     * main container once the type is picked.
     */
    private Fragment open(String user, int group, String type) throws Exception {
        main = logIn(user, user + "123");
        pickType(main, group, type);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static void type(Fragment form, int position, int field, String text) {
        ((EditText) row(form, position).findViewById(field)).setText(text);
    }

    /**
     * Settles after each tap, because a tap may open a picker or send a request whose reply the
     * next step needs.
     */
    private static void tap(Fragment form, int position, int view) throws InterruptedException {
        row(form, position).findViewById(view).performClick();
        AppHost.settle();
    }

    /** The form hands back to the main screen, and the request is in the sender's and the manager's lists. */
    private String assertSent(String sender, String manager, String type) throws Exception {
        // A successful send starts MainActivity again. A refused form starts nothing, which the
        // no-deduction test checks as null.
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        // Looks for the type's English name as it appears in the JSON, e.g. "nameEn":"Diesel".
        assertTrue(list(host, sender, "getMySentRequests").contains("\"nameEn\":\"" + type + "\""));
        String received = list(host, manager, "getMyPendingReceivedRequests");
        assertTrue(received.contains("\"nameEn\":\"" + type + "\""));
        // The manager's list is returned so callers can look in it for their own details or the
        // request id.
        return received;
    }

    @Test
    public void dieselIsRequestedWithPayrollDeduction() throws Exception {
        Fragment form = open("dana", LOANS, "Diesel");
        type(form, 0, R.id.edt_value, "40");
        // Row 1 chooses payroll deduction; the next test leaves out only this tap and expects no
        // request.
        tap(form, 1, R.id.img_payroll);
        tap(form, 2, R.id.txt_drop_down_value);
        choose("3");
        type(form, 3, R.id.edt_note, "Amman, 5th circle");
        tap(form, 5, R.id.btn_request);
        assertTrue(assertSent("dana", "omar", "Diesel").contains("Amman, 5th circle"));
    }

    @Test
    public void dieselWithNoDeductionChosenIsNotSent() throws Exception {
        Fragment form = open("dana", LOANS, "Diesel");
        type(form, 0, R.id.edt_value, "40");
        tap(form, 2, R.id.txt_drop_down_value);
        choose("3");
        type(form, 3, R.id.edt_note, "Amman, 5th circle");
        tap(form, 5, R.id.btn_request);
        assertNull(AppHost.nextStarted(main));
        // Nothing is started, and dana's sent list has no Diesel entry at all.
        assertFalse(list(host, "dana", "getMySentRequests").contains("Diesel"));
    }

    @Test
    public void providentFundLoanNamesTheBank() throws Exception {
        Fragment form = open("dana", LOANS, "Provident fund loan");
        tap(form, 0, R.id.txt_yes);
        type(form, 1, R.id.edt_value, "100");
        tap(form, 2, R.id.txt_drop_down_value);
        choose("City Bank");
        type(form, 3, R.id.edt_value, "2000");
        tap(form, 5, R.id.txt_drop_down_value);
        choose("12");
        tap(form, 7, R.id.btn_request);
        assertTrue(assertSent("dana", "omar", "Provident fund loan").contains("City Bank"));
    }

    @Test
    public void aSecondAccessCardShowsItsFee() throws Exception {
        Fragment form = open("rami", ID_CARDS, "Access card");
        AppHost.settle();
        // Before any access card has been approved, the fee text is hidden or gone.
        assertNotEquals(View.VISIBLE, form.getView().findViewById(R.id.txt_fees).getVisibility());
        ((EditText) form.getView().findViewById(R.id.edt_note)).setText("Lost my card");
        form.getView().findViewById(R.id.btn_request).performClick();
        AppHost.settle();
        String received = assertSent("rami", "omar", "Access card");
        // Omar approves the request by its id. The regex keeps the digits of the first
        // requestMasterId in the reply, so ...,"requestMasterId":57,... yields 57.
        call(host, "omar", "omar123", "PUT", "approveRequest?requestMasterId=" + received.replaceAll("(?s).*?\"requestMasterId\":(\\d+).*", "$1"));

        // Opening the same form again after the approval now shows the fee text built from
        // access_card_fees with 5.
        pickType(main, ID_CARDS, "Access card");
        AppHost.settle();
        TextView fees = main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView().findViewById(R.id.txt_fees);
        assertEquals(main.getString(R.string.access_card_fees, 5), fees.getText().toString());
    }

    @Test
    public void idStickerIsRequested() throws Exception {
        Fragment form = open("rami", ID_CARDS, "ID sticker");
        ((EditText) form.getView().findViewById(R.id.edt_note)).setText("Car plate 12-345");
        form.getView().findViewById(R.id.btn_request).performClick();
        AppHost.settle();
        assertTrue(assertSent("rami", "omar", "ID sticker").contains("Car plate 12-345"));
    }

    @Test
    public void airlineTicketBetweenSearchedCities() throws Exception {
        Fragment form = open("dana", TRAVEL, "Airline ticket");
        AppHost.settle();
        tap(form, 0, R.id.txt_city_from);
        searchAndPick(main, "Amm", R.id.txt_city);
        tap(form, 0, R.id.txt_city_to);
        searchAndPick(main, "Dub", R.id.txt_city);
        pickDate(row(form, 2).findViewById(R.id.txt_departing), "2027-06-01", -1);
        pickDate(row(form, 2).findViewById(R.id.txt_returning), "2027-06-08", -1);
        tap(form, 4, R.id.txt_drop_down_value);
        choose("Economy");
        tap(form, 5, R.id.txt_drop_down_value);
        choose("Sky Air");
        // Adults is cleared and children set to 1, and the request is still expected to go
        // through.
        type(form, 3, R.id.edt_adults, "");
        type(form, 3, R.id.edt_children, "1");
        tap(form, 7, R.id.btn_request);
        String received = assertSent("dana", "omar", "Airline ticket");
        // Passes the received list as the failure message, so a failed check shows what came back.
        assertTrue(received, received.contains("Amman") && received.contains("Dubai") && received.contains("Sky Air"));
    }

    @Test
    public void hotelIsReserved() throws Exception {
        Fragment form = open("dana", TRAVEL, "Hotel reservation");
        type(form, 0, R.id.edt_value, "Grand Hotel");
        pickDate(row(form, 1).findViewById(R.id.txt_departing), "2027-06-01", -1);
        pickDate(row(form, 1).findViewById(R.id.txt_returning), "2027-06-03", -1);
        tap(form, 5, R.id.btn_request);
        assertTrue(assertSent("dana", "omar", "Hotel reservation").contains("Grand Hotel"));
    }

    @Test
    public void colleagueIsRewardedWithZmsPoints() throws Exception {
        Fragment form = open("dana", REWARDS, "Reward (ZMS)");
        AppHost.settle();
        tap(form, 0, R.id.img_arrow);
        choose("Teamwork");
        reward(form, 1, "rami");
        tap(form, 2, R.id.btn_request_person);
        reward(form, 2, "lina");
        tap(form, 4, R.id.btn_request);
        String received = assertSent("dana", "omar", "Reward (ZMS)");
        assertTrue(received.contains("Rami") && received.contains("Lina"));
        // The form shows its loading dialog once a colleague; none stays up after the reply.
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            // Any rey material DialogFragment still attached would be a loading dialog left open.
            assertFalse(shown instanceof com.rey.material.app.DialogFragment);
        }
    }

    /**
     * Fills one colleague row. It picks the colleague by search, taps cash and then points, enters
     * 50 points, chooses high impact and writes a reason. The first colleague is in row 1, and the
     * second is filled in row 2 after btn_request_person in that row is tapped.
     */
    private void reward(Fragment form, int position, String colleague) throws Exception {
        tap(form, position, R.id.txt_full_name);
        searchAndPick(main, colleague, R.id.txt_name);
        tap(form, position, R.id.img_cash);
        tap(form, position, R.id.img_points);
        type(form, position, R.id.edt_points, "50");
        tap(form, position, R.id.txt_amount_of_impact);
        choose(main.getString(R.string.high));
        type(form, position, R.id.edt_reason, "Stayed late to fix the release");
    }
}
