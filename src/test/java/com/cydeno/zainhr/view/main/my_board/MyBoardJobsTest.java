/*
 * Logs in through the real login screen, opens the My Board tab and checks the figures it shows:
 * the points total, the current year's leave balance and the allowance list. It then taps the
 * points panel and checks that the activity it starts shows the same total. The login helper fills
 * both fields, using the user name plus "123" as the password, and builds the main activity from
 * the intent the login screen started.
 */
package com.cydeno.zainhr.view.main.my_board;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.startup.LoginActivity;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBoardJobsTest {

    @Rule
    public AppHost host = new AppHost();

    private MainActivity logIn(String user) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginActivity_UserName_EditText)).setText(user);
        ((EditText) login.findViewById(R.id.loginActivity_Password_EditText)).setText(user + "123");
        login.findViewById(R.id.loginActivity_Login_Button).performClick();
        // visible() attaches the window, so the bottom navigation and the lists get laid out
        // before the test reads them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppHost.nextStarted(login)).setup().visible().get();
        AppHost.settle();
        return main;
    }

    @Test
    public void myBoardShowsBalancesAllowancesAndOpensTheZmsPoints() throws Exception {
        MainActivity main = logIn("dana");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.bottom_tab_my_board);
        AppHost.settle();
        Thread.sleep(3500); // the points count up for 3 s
        // The wait is real time, and settling again runs the work that fell due during it, so the
        // total read next is the final value rather than one taken mid-count.
        AppHost.settle();
        assertEquals("55", ((TextView) main.findViewById(R.id.tvZmsPoints)).getText().toString());
        assertEquals("14", ((TextView) main.findViewById(R.id.tvCurrentYearLeaves)).getText().toString());
        // The allowance list is read through its adapter, so the count does not depend on which
        // rows are laid out.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rvAllowances)).getAdapter().getItemCount());
        main.findViewById(R.id.llMyZMS).performClick();
        Intent zms = AppHost.nextStarted(main);
        // Built from the intent the click started, so any extras it carries reach the points
        // screen.
        MyZMSPointsActivity points = Robolectric.buildActivity(MyZMSPointsActivity.class, zms).setup().get();
        assertEquals("55", ((TextView) points.findViewById(R.id.zms_total_points)).getText().toString());
    }
}
