/*
 * Feeds a ViewPager a fixed list of fragments and a matching list of tab titles, both looked up by
 * position. The lists are kept as given, so titles needs an entry for every fragment position.
 */
package com.cydeno.zainhr.view.main.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private List<String> titles;

    public SearchPagerAdapter(final FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments list alone.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }
}
