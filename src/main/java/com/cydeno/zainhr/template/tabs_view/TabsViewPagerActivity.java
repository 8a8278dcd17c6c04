/*
 * Builds a four-page tabbed screen. Each page is a TutorialImageFragment with its own title
 * argument, tab title and icon, and the tab strip gets custom icon views before the pager gets its
 * adapter. The activity implements the fragment's listener interface because the fragment refuses
 * to attach to a host that does not.
 */
package com.cydeno.zainhr.template.tabs_view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.base.ViewPagerAdapter;
import com.cydeno.zainhr.template.TutorialImageFragment;
import com.zain.jo.ZConnect.R;

public class TabsViewPagerActivity extends BaseActivity implements TutorialImageFragment.OnFragmentInteractionListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;

    /**
     * Indexed by page position in both setupViewPager and setupTabIcons, so every added fragment
     * needs an entry; a fifth page without a fifth icon throws ArrayIndexOutOfBoundsException.
     */
    private int[] tabIcons = {
            R.drawable.tab_form,
            R.drawable.tab_selector,
            R.drawable.tab_form,
            R.drawable.tab_selector
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        tabLayout = (TabLayout) findViewById(R.id.main_tabLayout);
        viewPager = (ViewPager) findViewById(R.id.main_viewPager);
        pagerAdapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        setupViewPager();
    }

    private void setupViewPager() {
        pagerAdapter.addFragment(TutorialImageFragment.newInstance("Title1", "index"), "Tab1", tabIcons[0]);
        pagerAdapter.addFragment(TutorialImageFragment.newInstance("Title2", "index"), "Tab2", tabIcons[1]);
        pagerAdapter.addFragment(TutorialImageFragment.newInstance("Title3", "index"), "Tab3", tabIcons[2]);
        pagerAdapter.addFragment(TutorialImageFragment.newInstance("Title4", "index"), "Tab4", tabIcons[3]);

        // The tabs are added here, before setAdapter and bindTabs, so the custom views already
        // exist when the pager is bound.
        setupTabIcons();

        viewPager.setAdapter(pagerAdapter);
        // The limit counts pages on each side of the current one, so a value equal to the page
        // count keeps all four fragments alive while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        pagerAdapter.bindTabs(viewPager, tabLayout, 0);
    }

    private void setupTabIcons() {
        for (int i = 0, count = pagerAdapter.getCount(); i < count; i++) {
            // With a null root, the inflated layout's own root parameters are not applied; the tab
            // supplies its own.
            View view = LayoutInflater.from(context).inflate(R.layout.tab_custom_view, null);
            ((ImageView) view.findViewById(R.id.tab_icon)).setImageResource(tabIcons[i]);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
    }
}
