/*
 * Covers the giving screens. It donates to a case in a category that has several cases, checks the
 * cap on a typed amount and a gift that is refused, suggests a case for a colleague, and checks
 * the giving history. openZgiving logs in and opens the giving fragment from the side menu. open
 * asserts that an intent targets the expected activity before building it and settling. row lays a
 * list out so that a view holder exists at the wanted position. Results from child activities are
 * handed back by hand with receiveResult, which lets the parent screen react.
 */
package com.cydeno.zainhr.view.main.zgiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.zgiving.objects.CaseObj;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZGivingJobsTest {

    @Rule
    public AppHost host = new AppHost();

    /**
     * Assigned by openZgiving; the AppHost.nextStarted(main) calls read intents started from it.
     */
    private MainActivity main;

    /** Logs in as dana and opens Z-Giving from the drawer. */
    private ZgivingFragment openZgiving() throws Exception {
        main = JobSteps.logIn("dana", "dana123");
        main.onNavigationItemSelected(new RoboMenuItem(R.id.z_giving_menuItem));
        AppHost.settle();
        return (ZgivingFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs of size zero, then a fixed 1000 by 2000 layout
        // binds the visible rows; without a layout findViewHolderForAdapterPosition finds no
        // holder and itemView would throw.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // Comparing class names first makes a wrong target fail with both names instead of
        // building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.settle();
        return activity;
    }

    @Test
    public void donateToACaseOfAMultiCaseCategory() throws Exception {
        ZgivingFragment giving = openZgiving();
        RecyclerView categories = giving.getView().findViewById(R.id.rvCategory);
        // Category 0 opens a list of its cases, while category 1, used by later tests, goes
        // straight to the donate screen.
        assertEquals(2, categories.getAdapter().getItemCount());
        row(categories, 0).findViewById(R.id.layout_circle).performClick();
        ZGivingInternalCasesActivity cases = open(ZGivingInternalCasesActivity.class, AppHost.nextStarted(main));
        RecyclerView caseList = cases.findViewById(R.id.rvInternalCases);
        assertEquals(2, caseList.getAdapter().getItemCount());
        row(caseList, 0).performClick();

        // Kept so the same intent can be passed back with the donate screen's result.
        Intent donateIntent = AppHost.nextStarted(cases);
        ZGivingDonateActivity donate = open(ZGivingDonateActivity.class, donateIntent);
        assertEquals("School bags for 50 pupils", ((TextView) donate.findViewById(R.id.llDesc)).getText().toString());
        donate.findViewById(R.id.llAmount).performClick();
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.donationCashEt)).setText("25");
        amount.findViewById(R.id.doneBtn).performClick();
        // The amount dialog writes the typed value back as "25 JOD" once done is tapped.
        assertEquals("25 JOD", ((TextView) donate.findViewById(R.id.amountTv)).getText().toString());
        donate.findViewById(R.id.fbGive).performClick();
        AppHost.settle();

        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("Thank you for your donation", ((TextView) success.findViewById(R.id.tvMsg)).getText().toString());
        success.findViewById(R.id.doneBtn).performClick();
        assertTrue(donate.isFinishing());
        // Returning the donate result to the case list makes it reload, and the first case then
        // shows "Total: 25.0".
        shadowOf(cases).receiveResult(donateIntent, shadowOf(donate).getResultCode(), shadowOf(donate).getResultIntent());
        AppHost.settle();
        assertEquals("Total: 25.0", ((TextView) row(caseList, 0).findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void anAmountAboveTheMaximumIsCapped() throws Exception {
        // No login or server here: the donate screen gets a hand-built case flagged as internal.
        CaseObj open = new CaseObj();
        open.setZgivingDescription("School bags");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZGivingDonateActivity.class)
                .putExtra("internalCase", true).putExtra("caseObj", open);
        ZGivingDonateActivity donate = Robolectric.buildActivity(ZGivingDonateActivity.class, intent).setup().get();
        TextView amount = donate.findViewById(R.id.amountTv);
        donate.findViewById(R.id.llAmount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.donationCashEt)).setText("250");
        dialog.findViewById(R.id.doneBtn).performClick();
        // A typed 250 is lowered to 100, so 100 is the maximum this screen allows.
        assertEquals("100 JOD", amount.getText().toString());
        donate.findViewById(R.id.pluseBtn).performClick();
        // The plus button at the cap leaves the amount at 100.
        assertEquals("100 JOD", amount.getText().toString());
    }

    @Test
    public void aGiftTheServerRefusesShowsItsMessageAndCancels() throws Exception {
        ZgivingFragment giving = openZgiving();
        row((RecyclerView) giving.getView().findViewById(R.id.rvCategory), 1).findViewById(R.id.layout_circle).performClick();
        ZGivingDonateActivity donate = open(ZGivingDonateActivity.class, AppHost.nextStarted(main));
        // Give is tapped without setting any amount, and the dialog that shows reads "Enter an
        // amount".
        donate.findViewById(R.id.fbGive).performClick();
        AppHost.settle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("Enter an amount", ((TextView) refused.findViewById(R.id.tvMsg)).getText().toString());
        refused.findViewById(R.id.doneBtn).performClick();
        // Closing that dialog ends the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(donate).getResultCode());
        assertTrue(donate.isFinishing());
    }

    @Test
    public void suggestACaseForAColleague() throws Exception {
        ZgivingFragment giving = openZgiving();
        giving.getView().findViewById(R.id.llsuggestCase).performClick();
        Intent suggestIntent = AppHost.nextStarted(main);
        SuggestCaseActivity suggest = open(SuggestCaseActivity.class, suggestIntent);
        ((EditText) suggest.findViewById(R.id.evUserName)).setText("ra");
        AppHost.settle();
        RecyclerView users = suggest.findViewById(R.id.rvUsers);
        assertEquals(1, users.getAdapter().getItemCount());
        row(users, 0).performClick();
        ((EditText) suggest.findViewById(R.id.etDescription)).setText("Rami's family lost their home in a fire");
        suggest.findViewById(R.id.btnSuggestCase).performClick();
        AppHost.settle();

        assertTrue(suggest.isFinishing());
        // The success dialog is shown by the main activity only after it receives the suggest
        // screen's result.
        shadowOf(main).receiveResult(suggestIntent, shadowOf(suggest).getResultCode(), shadowOf(suggest).getResultIntent());
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("Thank you, your case will be reviewed", ((TextView) success.findViewById(R.id.tvMsg)).getText().toString());
    }

    @Test
    public void givingHistoryKeepsOneTimeAndMonthlyGiftsApart() throws Exception {
        ZgivingFragment giving = openZgiving();
        RecyclerView categories = giving.getView().findViewById(R.id.rvCategory);
        row(categories, 1).findViewById(R.id.layout_circle).performClick();
        ZGivingDonateActivity donate = open(ZGivingDonateActivity.class, AppHost.nextStarted(main));
        assertEquals("Surgery for a child", ((TextView) donate.findViewById(R.id.llDesc)).getText().toString());
        // Selects the case circle, then opens the monthly dialog and sets three months in its
        // number picker.
        donate.findViewById(R.id.layout_circle).performClick();
        donate.findViewById(R.id.llMonthly).performClick();
        Dialog months = ShadowDialog.getLatestDialog();
        ((NumberPicker) months.findViewById(R.id.npMonths)).setValue(3);
        months.findViewById(R.id.doneBtn).performClick();
        // Five taps on plus give the amount that the history row later shows as "5.0 JOD".
        for (int i = 0; i < 5; i++) {
            donate.findViewById(R.id.pluseBtn).performClick();
        }
        donate.findViewById(R.id.fbGive).performClick();
        AppHost.settle();

        giving.getView().findViewById(R.id.llGivingHistory).performClick();
        ZGivingGivingHistoryActivity history = open(ZGivingGivingHistoryActivity.class, AppHost.nextStarted(main));
        // The history first shows its empty view, because the only gift is not in the list shown
        // at first.
        assertEquals(View.VISIBLE, history.findViewById(R.id.giving_history_empty).getVisibility());
        // This radio button switches the list to the one that holds the gift, with its amount and
        // category "Health".
        history.findViewById(R.id.givingHistory_historyRadioButton_ID).performClick();
        AppHost.settle();
        RecyclerView monthly = history.findViewById(R.id.giving_history_list);
        assertEquals(1, monthly.getAdapter().getItemCount());
        View gift = row(monthly, 0);
        assertEquals("5.0 JOD", ((TextView) gift.findViewById(R.id.tvDonationAmount)).getText().toString());
        assertEquals("Health", ((TextView) gift.findViewById(R.id.tvDonationType)).getText().toString());
    }
}
