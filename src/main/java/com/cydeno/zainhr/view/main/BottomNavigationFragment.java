/*
 * Hosts the app's main tabs. onCreateView builds five tab fragments into a pager and ties the
 * bottom navigation to it, so a tap's menu id is looked up in TAB_ITEMS to find a pager index;
 * that index moves the pager and picks the action-bar title from TAB_TITLES. A static reference to
 * the instance on screen lets another instance forward selectTab to it. selectedTab is the shared
 * state: it is read on creation, by back navigation and by the calendar and home-wall refresh
 * calls. The calendar page is found through the child fragment manager, not through the array
 * built in onCreateView.
 */
package com.cydeno.zainhr.view.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseFragment;
import com.cydeno.zainhr.custome.views.CustomViewPager;
import com.cydeno.zainhr.view.main.calendar_screen.CalendarFragment;
import com.cydeno.zainhr.view.main.chat.fragments.childs.GroupChannelListFragment;
import com.cydeno.zainhr.view.main.chat.fragments.childs.MessagesChannelListFragment;
import com.cydeno.zainhr.view.main.home_wall.HomeWallFragment;
import com.cydeno.zainhr.view.main.my_board.MyBoardFragment;
import com.cydeno.zainhr.view.main.my_requests.fragments.parent.MyRequestsFragment;
import com.zain.jo.ZConnect.R;

/**
 * The main screen: five tabs (my requests, calendar, home wall, my board, chat) in a pager that
 * only the bottom navigation turns. The home wall, index 2, shows first.
 */
public class BottomNavigationFragment extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Index into TAB_ITEMS and TAB_TITLES, which both follow the pager's page order; the literal 1
     * used for the calendar below follows the same order.
     */
    public static final int HOME_TAB = 2;
    /**
     * Menu ids in page order; onNavigationItemSelected finds a tap's page by searching this array,
     * so an id missing from it makes the tap return false.
     */
    private static final int[] TAB_ITEMS = {R.id.bottom_tab_my_requests, R.id.bottom_tab_calendar,
            R.id.bottom_tab_home, R.id.bottom_tab_my_board, R.id.bottom_tab_chat};
    private static final int[] TAB_TITLES = {R.string.tab_my_requests, R.string.calendar,
            R.string.home, R.string.my_board, R.string.tab_chat};

    /**
     * The instance on screen, which a new instance's selectTab (a notification's) turns.
     */
    private static BottomNavigationFragment shown;
    private CustomViewPager pager;
    private BottomNavigationView navigationView;
    private HomeWallFragment homeWallFragment;
    /**
     * Starts at the home tab and also holds a tab asked for before the view exists, which
     * onCreateView then shows.
     */
    private int selectedTab = HOME_TAB;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_navigation, container, false);
        // Registered as soon as the view is inflated, so an instance that calls selectTab before
        // its own view exists forwards the call here.
        shown = this;
        pager = view.findViewById(R.id.bottom_navigation_pager);
        navigationView = view.findViewById(R.id.bottom_navigation_view);
        final Fragment[] tabs = {new MyRequestsFragment(), new CalendarFragment(), new HomeWallFragment(),
                new MyBoardFragment(), new ChatTabFragment()};
        // A limit equal to the tab count keeps all five pages alive, so switching tabs never tears
        // a page down.
        pager.setOffscreenPageLimit(tabs.length);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter only asks for a page it has not already added to the child
                // manager; after a restore the existing fragments are reused and these new ones
                // stay unused.
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        navigationView.setOnNavigationItemSelectedListener(this);
        // Shows the remembered tab (HOME_TAB unless selectTab ran earlier) and syncs the
        // navigation item with it.
        selectTab(selectedTab, getString(TAB_TITLES[selectedTab]));
        return view;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Linear search by menu id; returning true lets the navigation view mark the item
        // selected.
        for (int i = 0; i < TAB_ITEMS.length; i++) {
            if (TAB_ITEMS[i] == item.getItemId()) {
                showTab(i, getString(TAB_TITLES[i]));
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the tab at index and puts its title in the action bar. An instance that was never
     * shown passes the call to the one on screen, or remembers the tab for when it is created.
     */
    public void selectTab(int index, String title) {
        // Example: a new instance given selectTab(4, title) while another is on screen hands the
        // call to that one, which switches to chat.
        if (navigationView == null && shown != null && shown != this) {
            shown.selectTab(index, title);
            return;
        }
        selectedTab = index;
        // No views yet: the stored index is shown later by onCreateView.
        if (navigationView == null) return;
        // Only moves the navigation highlight when it sits on a different item.
        if (navigationView.getSelectedItemId() != TAB_ITEMS[index]) {
            navigationView.setSelectedItemId(TAB_ITEMS[index]);
        }
        showTab(index, title);
    }

    private void showTab(int index, String title) {
        selectedTab = index;
        pager.setCurrentItem(index, false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setActionBarTitle(title);
        }
        // Index 1 is the calendar page, told it is visible each time it is shown; calendar()
        // returns null while that page has no view, and the call is then skipped.
        if (index == 1 && calendar() != null) {
            calendar().onVisibilityChanged(true);
        }
    }

    /**
     * The calendar tab on screen: the pager keeps the tabs in the child fragment manager.
     */
    private CalendarFragment calendar() {
        // A fragment that is not attached has no child fragment manager to search.
        if (!isAdded()) return null;
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Requires a view, so only a calendar page that has been created is returned.
            if (fragment instanceof CalendarFragment && fragment.getView() != null) return (CalendarFragment) fragment;
        }
        return null;
    }

    /**
     * Back from any other tab goes to the home wall; returns false when it is already showing.
     */
    public boolean navigateToBoard() {
        // false tells the caller the back press was not used here.
        if (selectedTab == HOME_TAB) return false;
        selectTab(HOME_TAB, getString(R.string.home));
        return true;
    }

    public void refreshCalendar(boolean hasFocus) {
        // Focus changes reach the calendar only while its tab is the selected one.
        if (selectedTab == 1 && calendar() != null) {
            calendar().onVisibilityChanged(hasFocus);
        }
    }

    public void refreshHomeWallIfVisible() {
        // Does nothing until setHomeWallFragment has been called, or while another tab is
        // selected.
        if (selectedTab == HOME_TAB && homeWallFragment != null) {
            homeWallFragment.refreshAdapter();
        }
    }

    @Override
    public void onDestroy() {
        // Clears only its own registration, so a newer instance that already set shown stays
        // reachable.
        if (shown == this) shown = null;
        super.onDestroy();
    }

    public void setHomeWallFragment(HomeWallFragment homeWallFragment) {
        this.homeWallFragment = homeWallFragment;
    }

    /**
     * The chat tab: one-to-one messages and group channels, one list at a time.
     */
    public static class ChatTabFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_chat_tabs, container, false);
            TabLayout tabs = view.findViewById(R.id.chat_tabs);
            tabs.addTab(tabs.newTab().setText(R.string.tab_messages));
            tabs.addTab(tabs.newTab().setText(R.string.tab_groups));
            tabs.addOnTabSelectedListener(this);
            // On a restore the child manager brings back the list that was shown, so a list is
            // added only on first creation; the messages list, position 0, comes first.
            if (savedInstanceState == null) showList(0);
            return view;
        }

        private void showList(int position) {
            FragmentManager manager = getChildFragmentManager();
            // replace drops whichever list was there and a fresh fragment is built each time a tab
            // is picked.
            manager.beginTransaction().replace(R.id.chatsFrag_container_frameLayout_ID,
                    position == 0 ? new MessagesChannelListFragment() : new GroupChannelListFragment()).commit();
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Position 0 shows messages; any other position shows groups.
            showList(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        /**
         * Tapping the shown tab again leaves the current list in place.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
