/*
 * Connects HomeWallFragment's posts RecyclerView and its pull-to-refresh layout to views looked up
 * in the inflated layout, and clears both fields in unbind. Each instance can be unbound only
 * once, because unbind nulls its own target reference.
 */
package com.cydeno.zainhr.view.main.home_wall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zain.jo.ZConnect.R;

public class HomeWallFragment_ViewBinding implements Unbinder {
    private HomeWallFragment target;

    public HomeWallFragment_ViewBinding(HomeWallFragment target, View source) {
        this.target = target;

        target.rvPosts = Utils.findRequiredViewAsType(source, R.id.fragmentHomeWall_PostsList_recycleView, "field 'rvPosts'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragmentHomeWall_PostsList_swipeRefresh, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeWallFragment target = this.target;
        // A null target means unbind has already run, since the constructor is the only place
        // target is set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPosts = null;
        target.swipeRefreshLayout = null;
    }
}
