/*
 * Sets the row's image view and two text views from the item view, and sets them to null again on
 * unbind. ButterKnife.bind(this, itemView) in ChatsViewHolder creates it. Each lookup throws if
 * its id is missing from the row layout or belongs to a view of a different type.
 */
package com.cydeno.zainhr.view.main.chat.chat_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class ChatsViewHolder_ViewBinding implements Unbinder {
  private ChatsViewHolder target;

  public ChatsViewHolder_ViewBinding(ChatsViewHolder target, View source) {
    this.target = target;

    target.imgUserPic = Utils.findRequiredViewAsType(source, R.id.recycleChatRow_UserPic_ImageView, "field 'imgUserPic'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.recycleChatRow_UserName_TextView, "field 'tvUserName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.recycleChatRow_Message_TextView, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatsViewHolder target = this.target;
    // unbind may run only once. The target is cleared before the fields, so a second call throws
    // here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references lets the row views be released independently of the holder.
    target.imgUserPic = null;
    target.tvUserName = null;
    target.tvMessage = null;
  }
}
