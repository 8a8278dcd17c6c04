/*
 * Opens the add-request drawer from My Requests and checks where choosing a request group and then
 * a type leads. One kind of type starts its own form activity, with the type id and name as
 * extras. Another kind places a form fragment in the main container, with the type as a parcelable
 * argument. row finds a list row by its flattened text after giving the list room to lay out, and
 * openAddRequestMenu steps the main looper frame by frame until the drawer has fully opened.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.add_requests;

import static com.cydeno.zainhr.JobSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.objects.RequestTypeObject;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.loans.DieselRequestFragment;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.my_requests.fragments.add_requests.annual_leaves.AnnualLeavesActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The add-request menu (MainActivity's right drawer) leads to the screen of the chosen request type. */
@RunWith(RobolectricTestRunner.class)
public class AddRequestMenuTest {

    @Rule
    public AppHost host = new AppHost();

    /** The row of the list that shows the text, laid out as the screen would lay it out. */
    private static View row(MainActivity main, int listId, String text) {
        RecyclerView list = main.findViewById(listId);
        list.measure(0, 0);
        // The fixed layout size gives the list room to bind its rows, since only bound rows are
        // searched.
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The message lists every text in the list, so a mismatch shows what the list actually
        // held.
        throw new AssertionError(text + " not in " + texts(list));
    }

    private static String texts(View v) {
        // Visibility is not checked here, so hidden TextViews add their text too.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Opens My Requests and taps its "+"; the drawer slides open as the frames of a device would move it. */
    private MainActivity openAddRequestMenu() throws Exception {
        MainActivity main = logIn("rami", "rami123");
        main.findViewById(R.id.bottom_tab_my_requests).performClick();
        AppHost.settle();
        // clickMenuItem returns whether the item was handled, so a missing or ignored "+" fails
        // here.
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_item_add_request_ID));
        DrawerLayout drawer = main.findViewById(R.id.mainActivity_DrawerLayout);
        // Forty steps of 16 ms, about one frame at 60 fps, advance the clock by 640 ms;
        // computeScroll after each step moves the drawer as a frame on a device would.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // The drawer opens at the END edge, which is the right side in a left-to-right layout.
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        return main;
    }

    @Test
    public void plusOpensTheRequestGroupsAndALeaveTypeOpensItsForm() throws Exception {
        MainActivity main = openAddRequestMenu();
        row(main, R.id.mainActivity_rightSideMenu_recyclerView_ID, "Leaves|").performClick();
        AppHost.settle();
        // Choosing a group sets the screen title to the group's name.
        assertEquals("Leaves", main.getTitle().toString());
        row(main, R.id.request_types_list, "Annual leave|").performClick();
        Intent form = AppHost.nextStarted(main);
        assertEquals(AnnualLeavesActivity.class.getName(), form.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails rather than passing by chance; 5
        // is the same typeId the sent-request tests use for annual leave.
        assertEquals(5, form.getIntExtra("REQUEST TYPE ID", 0));
        assertEquals("Annual leave", form.getStringExtra("REQUEST TYPE NAME"));
    }

    @Test
    public void aTypeWithAFormFragmentOpensItInTheMainScreenWithItsType() throws Exception {
        MainActivity main = openAddRequestMenu();
        row(main, R.id.mainActivity_rightSideMenu_recyclerView_ID, "Loans|").performClick();
        AppHost.settle();
        String types = texts(main.findViewById(R.id.request_types_list));
        // The type list shows only the chosen group's types, so a type from another group must be
        // absent.
        assertTrue(types, types.contains("Diesel|") && types.contains("Provident fund loan|") && !types.contains("Annual leave"));
        row(main, R.id.request_types_list, "Diesel|").performClick();
        AppHost.settle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof DieselRequestFragment);
        // 12 is the same typeId the sent-request tests use for diesel.
        assertEquals(12, ((RequestTypeObject) shown.getArguments().getParcelable(Constants.parcelableKey)).getId());
    }
}
