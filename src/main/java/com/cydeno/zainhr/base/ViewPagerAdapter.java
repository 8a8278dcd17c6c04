package com.cydeno.zainhr.base;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their titles, tied to a TabLayout whose tabs the caller has added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * The context is not kept.
     */
    public ViewPagerAdapter(Context context, FragmentManager manager) {
        super(manager);
    }

    /**
     * Fragment and title are added together, so getPageTitle and getItem stay at the same index.
     */
    public void addFragment(Fragment fragment, String title, int icon) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Keeps the selected tab and the shown page together and starts on the given one.
     */
    public void bindTabs(ViewPager pager, TabLayout tabs, int selected) {
        // Listeners go both ways: a swipe selects the tab and a tapped tab turns the page.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
        pager.setCurrentItem(selected);
        // Null when fewer tabs were added than selected; the page is set even then.
        TabLayout.Tab tab = tabs.getTabAt(selected);
        if (tab != null) tab.select();
    }
}
