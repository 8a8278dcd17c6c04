/*
 * Looks up the fragment's recycler view, progress bar and swipe layout in the inflated view and
 * assigns them. unbind nulls all three again, and the fragment calls it from onDestroyView through
 * the Unbinder returned by ButterKnife.bind.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.childs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class MyRequestsHistoryFragment_ViewBinding implements Unbinder {
    private MyRequestsHistoryFragment target;

    public MyRequestsHistoryFragment_ViewBinding(MyRequestsHistoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another type, so the layout must contain
        // all three views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRequestsHistoryFrag_recyclerView_ID, "field 'mRecyclerView'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'pbLoading'", ProgressBar.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyRequestsHistoryFragment target = this.target;
        // A second unbind on the same binding throws; onDestroyView calls unbind on the binding
        // made by the matching onCreateView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.pbLoading = null;
        target.swipeRefresh = null;
    }
}
