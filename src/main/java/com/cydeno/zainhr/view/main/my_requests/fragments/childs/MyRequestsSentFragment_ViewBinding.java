/*
 * Assigns the fragment's three bound fields from the inflated view, failing if a required view is
 * missing or has the wrong type, and sets them back to null on unbind.
 */
package com.cydeno.zainhr.view.main.my_requests.fragments.childs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class MyRequestsSentFragment_ViewBinding implements Unbinder {
  private MyRequestsSentFragment target;

  public MyRequestsSentFragment_ViewBinding(MyRequestsSentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRequestsSentFrag_recyclerView_ID, "field 'mRecyclerView'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'pbLoading'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRequestsSentFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.pbLoading = null;
    target.swipeRefresh = null;
  }
}
