/*
 * Looks up every view a ticket holder needs by id, stores each in the holder's matching field and
 * routes picture taps to its imageClicked method. Only the picture gets a listener here; the
 * accept button's click is set by the holder itself. unbind nulls every field and removes the
 * picture listener, and throws if called a second time.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.zain.jo.ZConnect.R;

public class TicketViewHolder_ViewBinding implements Unbinder {
  private TicketViewHolder target;

  private View pictureView;

  public TicketViewHolder_ViewBinding(final TicketViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an error naming the field if the id is absent or
    // the view has another type, so the layout must contain all these ids.
    target.etvDescription = Utils.findRequiredViewAsType(source, R.id.etvDescription, "field 'etvDescription'", ExpandableTextView.class);
    target.tvEmptyAttendees = Utils.findRequiredViewAsType(source, R.id.tvEmptyAttendees, "field 'tvEmptyAttendees'", TextView.class);
    target.rl_seatsNo = Utils.findRequiredViewAsType(source, R.id.rl_seatsNo, "field 'rl_seatsNo'", LinearLayout.class);
    View view;
    // The picture needs both a field and a click method, so it is found once as a plain View, then
    // cast and given its listener.
    view = Utils.findRequiredView(source, R.id.recyclePostBook_Picture_ImageView, "field 'recyclePostBook_Picture_ImageView' and method 'imageClicked'");
    target.recyclePostBook_Picture_ImageView = Utils.castView(view, R.id.recyclePostBook_Picture_ImageView, "field 'recyclePostBook_Picture_ImageView'", SimpleDraweeView.class);
    pictureView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one was
    // handled, so imageClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.imageClicked();
      }
    });
    // The remaining views are fields only; none gets a listener here.
    target.recyclePostPoll_Brilliant_ProgressBar = Utils.findRequiredViewAsType(source, R.id.recyclePostPoll_Brilliant_ProgressBar, "field 'recyclePostPoll_Brilliant_ProgressBar'", ProgressBar.class);
    target.recyclePostBook_NumOfSeats_TextView = Utils.findRequiredViewAsType(source, R.id.recyclePostBook_NumOfSeats_TextView, "field 'recyclePostBook_NumOfSeats_TextView'", TextView.class);
    target.recyclePostPoll_NumOfGoing_TextView = Utils.findRequiredViewAsType(source, R.id.recyclePostPoll_NumOfGoing_TextView, "field 'recyclePostPoll_NumOfGoing_TextView'", TextView.class);
    target.mMoreLessTextView = Utils.findRequiredViewAsType(source, R.id.expand_seeMore_textView, "field 'mMoreLessTextView'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tvEventTime, "field 'tvEventTime'", TextView.class);
    target.publishDateTextView = Utils.findRequiredViewAsType(source, R.id.recyclePostHeader_Date_TextView, "field 'publishDateTextView'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tvEventLocation, "field 'tvEventLocation'", TextView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tvEventTitle, "field 'tvEventTitle'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnTicketAccept, "field 'btnAccept'", Button.class);
  }

  @Override
  public void unbind() {
    TicketViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvDescription = null;
    target.tvEmptyAttendees = null;
    target.rl_seatsNo = null;
    target.recyclePostBook_Picture_ImageView = null;
    target.recyclePostPoll_Brilliant_ProgressBar = null;
    target.recyclePostBook_NumOfSeats_TextView = null;
    target.recyclePostPoll_NumOfGoing_TextView = null;
    target.mMoreLessTextView = null;
    target.tvEventTime = null;
    target.publishDateTextView = null;
    target.tvEventLocation = null;
    target.tvEventTitle = null;
    target.btnAccept = null;

    // pictureView is kept only so its listener can be removed here; the other views had none set
    // by this class.
    pictureView.setOnClickListener(null);
    pictureView = null;
  }
}
