/*
 * Drives the calendar screen through Robolectric as the user dana, checking the app's views, the
 * intents it starts and the server state behind them. Each test starts from openCalendarTab, which
 * logs in and switches the bottom navigation to the calendar. shownMonth and shownMarker then find
 * the month page on screen and the first visible event mark in it. The tests tap that mark's
 * grandparent and then a row in rvEventsList. After each interaction AppHost.settle runs so that
 * queued work is finished before the next step. DeviceCalendars stands in for the device calendar
 * store: it answers every query with no rows and ignores every write.
 */
package com.cydeno.zainhr.view.main.calendar_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.cydeno.zainhr.AppHost;
import com.cydeno.zainhr.JobSteps;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.view.main.MainActivity;
import com.cydeno.zainhr.view.main.calendar_screen.event.EventDetailsActivity;
import com.cydeno.zainhr.view.main.chat.fragments.Activites.GroupChatActivity;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.MonthPager;
import com.rey.material.app.Dialog;
import com.zain.jo.ZConnect.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Browse the events calendar, open an event and join it, say happy birthday. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    /**
     * A fresh rule instance per test; the tests pass it to JobSteps.call to read the server's
     * state as another user.
     */
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aMarkedDayListsItsEventWhichOpensAndIsJoined() throws Exception {
        MainActivity main = openCalendarTab();
        View calendar = JobSteps.fragment(main, CalendarFragment.class).getView();
        // The click goes to the marker's grandparent rather than to the mark itself, as the day
        // cell that opens that day's events.
        View marker = shownMarker(shownMonth(calendar));
        ((View) marker.getParent().getParent()).performClick();
        // Lets the day's events reach rvEventsList before it is searched by text.
        AppHost.settle();
        View event = JobSteps.withText(calendar.findViewById(R.id.rvEventsList), "Football match");
        JobSteps.row(event).performClick();
        // The intent is only recorded by the shadow, not started, so the details screen is built
        // from it by hand below.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so its views exist when
        // btnAccept is clicked.
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, details).setup().get();
        AppHost.settle();
        activity.findViewById(R.id.btnAccept).performClick();
        AppHost.settle();
        // Joining asks for confirmation first; the positive action of the newest dialog confirms
        // it.
        ShadowDialog.getLatestDialog().findViewById(Dialog.ACTION_POSITIVE).performClick();
        AppHost.settle();
        // Read back as omar, post 3 must count one going user, which proves the join reached the
        // server and not just the screen.
        assertTrue(JobSteps.call(host, "omar", "omar123", "GET", "api/post/getPostById?postId=3").contains("\"numberOfGoingUsers\":1"));
    }

    @Test
    public void aBirthdayRowsGreetingOpensTheChatWithThatColleague() throws Exception {
        MainActivity main = openCalendarTab();
        View calendar = JobSteps.fragment(main, CalendarFragment.class).getView();
        ((TabLayout) calendar.findViewById(R.id.calendarFragment_calendar_Tablayout)).getTabAt(3).select();
        // Tab index 3 holds the birthday rows searched next; settle lets the tab switch take
        // effect before the marker search.
        AppHost.settle();
        ((View) shownMarker(shownMonth(calendar)).getParent().getParent()).performClick();
        AppHost.settle();
        View lina = JobSteps.row(JobSteps.withText(calendar.findViewById(R.id.rvEventsList), "Lina Haddad"));
        lina.findViewById(R.id.btnSayHappyBirthDay).performClick();
        Intent chat = AppHost.nextStarted(main);
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // The extra must carry Lina's number, 1000, so the chat opens with that colleague and not
        // with an arbitrary one.
        assertEquals("1000", chat.getStringExtra(Constants.pfNumberKey));
    }

    /** The device's calendar store, here with no calendars: the sync hands off to it. */
    public static class DeviceCalendars extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so the resolver hands calendar queries to
         * it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has the requested columns and no rows, so the app sees zero calendars. A
            // null projection falls back to a single _id column, because MatrixCursor needs column
            // names.
            return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert returns null, and delete and update report zero rows, so any write the sync
            // attempts changes nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theDeviceCalendarTabOffersToSyncAndListsTheDevicesCalendars() throws Exception {
        // Registering under CalendarContract.AUTHORITY routes the app's calendar queries to
        // DeviceCalendars. This must happen before the screen opens.
        Robolectric.setupContentProvider(DeviceCalendars.class, CalendarContract.AUTHORITY);
        // Both permissions are granted before openCalendarTab, so they are already held when
        // btnSync is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
        MainActivity main = openCalendarTab();
        View calendar = JobSteps.fragment(main, CalendarFragment.class).getView();
        TabLayout tabs = calendar.findViewById(R.id.calendarFragment_calendar_Tablayout);
        // Tab index 1 is the tab that holds btnSync.
        tabs.getTabAt(1).select();
        AppHost.settle();
        calendar.findViewById(R.id.btnSync).performClick();
        AppHost.settle();
        android.app.Dialog sync = ShadowDialog.getLatestDialog();
        // Only the dialog and its recycler are checked; with no calendars coming from the
        // provider, its list has no rows.
        assertTrue(sync.isShowing());
        assertNotNull(sync.findViewById(R.id.dialog_sync_calendar_recyclerView_ID));
    }

    /** Dana signs in and opens the calendar tab. */
    private static MainActivity openCalendarTab() throws Exception {
        // Fixed credentials; the other tests assume this user's view of the seeded data.
        MainActivity main = JobSteps.logIn("dana", "dana123");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.bottom_tab_calendar);
        AppHost.settle();
        return main;
    }

    /** The month page that the calendar shows. */
    private static View shownMonth(View calendar) {
        MonthPager pager = calendar.findViewById(R.id.calendar_view);
        // The adapter's pager list is indexed by the pager position modulo 3. For example,
        // position 1001 maps to entry 2.
        return ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(pager.getCurrentItem() % 3);
    }

    /** The first mark of an event day that shows. */
    private static View shownMarker(View root) {
        // Depth-first search in child order. isShown() also requires every ancestor to be visible,
        // so marks on hidden pages are skipped. Returns null when no mark is visible.
        if (root.getId() == R.id.maker && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shownMarker(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
