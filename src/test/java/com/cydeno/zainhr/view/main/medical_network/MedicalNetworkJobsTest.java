/*
 * Drives the medical network search screen end to end. It logs in, opens the search fragment from
 * the navigation drawer, applies a city and area filter through the separate filter activity, and
 * runs text searches, checking the row count of the results list after each step. The filter step
 * builds the filter activity from the intent the main screen started, then hands that activity's
 * result back to the main screen by hand, as a device would. The helpers share the main activity
 * and the search fragment through fields, so openMedicalNetwork must run before filter or
 * searchFor.
 */
package com.cydeno.zainhr.view.main.medical_network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.view.main.MainActivity;
import com.zain.jo.ZConnect.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MedicalNetworkJobsTest {

    @Rule
    public AppHost host = new AppHost();

    /** Spinners tell their listener after layout, with the selected row's view, as on a device. */
    @BeforeClass
    public static void realSpinners() {
        // The property is global to the JVM, so it is set once before any test here and cleared
        // after all of them.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void defaultSpinners() {
        // Clearing it lets later test classes in the same JVM get Robolectric's default spinner
        // behaviour again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Set by openMedicalNetwork; filter and searchFor read main and search, so both are null until
     * it has run.
     */
    private MainActivity main;
    private MedicalSearchFragment search;

    /** Logs in as dana and opens the medical network from the drawer. */
    private RecyclerView openMedicalNetwork() throws Exception {
        main = JobSteps.logIn("dana", "dana123");
        main.onNavigationItemSelected(new RoboMenuItem(R.id.medical_network_menuItem));
        AppHost.settle();
        // The fragment is looked up by its container id, so this cast fails if the drawer item
        // placed a different fragment there.
        search = (MedicalSearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        return search.getView().findViewById(R.id.rvMedicalNetworkResult);
    }

    /** Opens the filter from the menu, picks the city and area by position and presses the button. */
    private void filter(int city, int area, int button) throws Exception {
        Toolbar bar = main.findViewById(R.id.toolbar);
        // Asserting that the item exists first gives a clearer failure than clickMenuItem would
        // give on a menu that was never inflated.
        assertNotNull(bar.getMenu().findItem(R.id.menu_medical_filter));
        shadowOf(main).clickMenuItem(R.id.menu_medical_filter);
        // The same intent is passed to receiveResult below, so the result is matched to the
        // request the main screen made.
        Intent intent = AppHost.nextStarted(main);
        MedicalNetworkFilterActivity picker = Robolectric.buildActivity(MedicalNetworkFilterActivity.class, intent).setup().get();
        AppHost.settle();
        ((Spinner) picker.findViewById(R.id.spLocation)).setSelection(city);
        // Settling after each selection lets the spinner listener run before the next spinner is
        // touched, since listeners fire after layout under the property set above.
        AppHost.settle();
        ((Spinner) picker.findViewById(R.id.spArea)).setSelection(area);
        AppHost.settle();
        picker.findViewById(button).performClick();
        // Delivers whatever result code and data the pressed button left on the picker, so Done
        // and Clear reach the main screen as they would on a device.
        shadowOf(main).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private void searchFor(String text) throws Exception {
        EditText query = search.getView().findViewById(R.id.etMedicalSearch);
        query.setText(text);
        // The done key of the keyboard starts the search; an empty text searches with the filter
        // alone.
        query.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.settle();
    }

    /** Rows shown: a header for each section, then its results. */
    @Test
    public void searchTheNetworkInOneArea() throws Exception {
        RecyclerView results = openMedicalNetwork();
        // This count is taken before any filter, so it is the whole network; each expected count
        // is written as a sum in the way the method comment describes.
        assertEquals(4 + 4, results.getAdapter().getItemCount());
        filter(0, 0, R.id.tvDone);
        searchFor("");
        assertEquals(2 + 2, results.getAdapter().getItemCount());
        searchFor("pharm");
        assertEquals(1 + 1, results.getAdapter().getItemCount());
    }

    @Test
    public void aCityWithoutAreaAndThenClearWidenTheSearch() throws Exception {
        RecyclerView results = openMedicalNetwork();
        filter(0, 0, R.id.tvDone);
        // A second filter replaces the first, choosing position 1 in both spinners.
        filter(1, 1, R.id.tvDone);
        searchFor("");
        assertEquals(1 + 1, results.getAdapter().getItemCount());
        // getInt returns -1 only when the key is absent, so this checks that AreaId was written
        // and holds 0.
        assertEquals(0, host.prefs.getInt("AreaId", -1));
        // Clear drops the filter, so the empty search gives the same count as before any filter.
        filter(1, 1, R.id.tvClear);
        searchFor("");
        assertEquals(4 + 4, results.getAdapter().getItemCount());
    }
}
