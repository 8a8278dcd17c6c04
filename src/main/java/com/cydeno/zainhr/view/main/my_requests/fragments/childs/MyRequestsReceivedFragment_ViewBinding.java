/*
 * Binds the fragment's three views by id, failing at once if any of them is missing or of the
 * wrong type, and nulls them again on unbind.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.childs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class MyRequestsReceivedFragment_ViewBinding implements Unbinder {
  private MyRequestsReceivedFragment target;

  public MyRequestsReceivedFragment_ViewBinding(MyRequestsReceivedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRequestsReceivedFrag_recyclerView_ID, "field 'mRecyclerView'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'pbLoading'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRequestsReceivedFragment target = this.target;
    // A second unbind throws, so unbind must run only once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.pbLoading = null;
    target.swipeRefresh = null;
  }
}
