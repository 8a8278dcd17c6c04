/*
 * Connects a PollViewHolder to its layout. The constructor finds the choices list, poll picture
 * and expiry text views by id and assigns them to the holder's fields, and it wires a click on the
 * picture to image1Clicked. unbind clears those fields and the picture's listener.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.poll_view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class PollViewHolder_ViewBinding implements Unbinder {
  private PollViewHolder target;

  private View pollImageView;

  public PollViewHolder_ViewBinding(final PollViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout.
    target.rvPollChoices = Utils.findRequiredViewAsType(source, R.id.recyclePostPoll_PollChoices_RecycleView, "field 'rvPollChoices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recyclePostPoll_Picture_ImageView, "field 'imgPollImage' and method 'image1Clicked'");
    target.imgPollImage = Utils.castView(view, R.id.recyclePostPoll_Picture_ImageView, "field 'imgPollImage'", SimpleDraweeView.class);
    pollImageView = view;
    // The handler is debounced, so a quick double tap on the picture calls image1Clicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image1Clicked();
      }
    });
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.expiryDate, "field 'tvExpiryDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PollViewHolder target = this.target;
    // Unbinding a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPollChoices = null;
    target.imgPollImage = null;
    target.tvExpiryDate = null;

    pollImageView.setOnClickListener(null);
    pollImageView = null;
  }
}
