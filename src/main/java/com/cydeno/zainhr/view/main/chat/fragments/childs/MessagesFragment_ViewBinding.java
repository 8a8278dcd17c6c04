/*
 * Wires MessagesFragment's three bound fields to views looked up by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.cydeno.zainhr.view.main.chat.fragments.childs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  /**
   * Each lookup requires the view to exist with the given type; otherwise it fails, and the quoted
   * field name identifies which binding failed.
   */
  public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.messagesFrag_recyclerView_ID, "field 'mRecyclerView'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'pbLoading'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.messagesFrag_swipeRefresh_ID, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessagesFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.pbLoading = null;
    target.swipeRefresh = null;
  }
}
