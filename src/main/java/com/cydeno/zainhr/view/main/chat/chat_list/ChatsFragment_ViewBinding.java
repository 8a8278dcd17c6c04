/*
 * Sets the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 * ButterKnife.bind(this, view) in ChatsFragment creates it by its name.
 */
package com.cydeno.zainhr.view.main.chat.chat_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class ChatsFragment_ViewBinding implements Unbinder {
  private ChatsFragment target;

  public ChatsFragment_ViewBinding(ChatsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView, so the layout
    // and the field type must agree.
    target.rvChats = Utils.findRequiredViewAsType(source, R.id.chatsFragment_ChatsList_RecycleView, "field 'rvChats'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatsFragment target = this.target;
    // unbind may run only once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChats = null;
  }
}
