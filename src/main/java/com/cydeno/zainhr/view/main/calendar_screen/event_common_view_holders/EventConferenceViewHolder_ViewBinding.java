/*
 * Fills every @BindView field of EventConferenceViewHolder from the row view and routes taps on
 * the event picture to imageClicked. unbind nulls all fields and removes that listener.
 * publishDateTextView is found by recyclePostHeader_Date_TextView, and mMoreLessTextView by
 * expand_seeMore_textView, so those ids differ from the field names.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders;

import android.support.v7.widget.RecyclerView;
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

public class EventConferenceViewHolder_ViewBinding implements Unbinder {
  private EventConferenceViewHolder target;

  /**
   * Kept so unbind can detach the picture's click listener after the holder field has been nulled.
   */
  private View pictureView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at once, so the row
   * layout must contain all fifteen views.
   */
  public EventConferenceViewHolder_ViewBinding(final EventConferenceViewHolder target, View source) {
    this.target = target;

    View view;
    target.etvDescription = Utils.findRequiredViewAsType(source, R.id.etvDescription, "field 'etvDescription'", ExpandableTextView.class);
    target.rvAttendees = Utils.findRequiredViewAsType(source, R.id.rvAttendees, "field 'rvAttendees'", RecyclerView.class);
    target.tvEmptyAttendees = Utils.findRequiredViewAsType(source, R.id.tvEmptyAttendees, "field 'tvEmptyAttendees'", TextView.class);
    target.rl_seatsNo = Utils.findRequiredViewAsType(source, R.id.rl_seatsNo, "field 'rl_seatsNo'", LinearLayout.class);
    // The picture is first found as a plain View, so the same reference is cast for the field,
    // stored in pictureView and given the listener.
    view = Utils.findRequiredView(source, R.id.recyclePostBook_Picture_ImageView, "field 'recyclePostBook_Picture_ImageView' and method 'imageClicked'");
    target.recyclePostBook_Picture_ImageView = Utils.castView(view, R.id.recyclePostBook_Picture_ImageView, "field 'recyclePostBook_Picture_ImageView'", SimpleDraweeView.class);
    pictureView = view;
    // The debouncing listener calls imageClicked. That method does nothing unless the holder was
    // built with an image listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageClicked();
      }
    });
    target.recyclePostPoll_Brilliant_ProgressBar = Utils.findRequiredViewAsType(source, R.id.recyclePostPoll_Brilliant_ProgressBar, "field 'recyclePostPoll_Brilliant_ProgressBar'", ProgressBar.class);
    target.recyclePostBook_NumOfSeats_TextView = Utils.findRequiredViewAsType(source, R.id.recyclePostBook_NumOfSeats_TextView, "field 'recyclePostBook_NumOfSeats_TextView'", TextView.class);
    target.recyclePostPoll_NumOfGoing_TextView = Utils.findRequiredViewAsType(source, R.id.recyclePostPoll_NumOfGoing_TextView, "field 'recyclePostPoll_NumOfGoing_TextView'", TextView.class);
    target.mMoreLessTextView = Utils.findRequiredViewAsType(source, R.id.expand_seeMore_textView, "field 'mMoreLessTextView'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tvEventTime, "field 'tvEventTime'", TextView.class);
    target.publishDateTextView = Utils.findRequiredViewAsType(source, R.id.recyclePostHeader_Date_TextView, "field 'publishDateTextView'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tvEventLocation, "field 'tvEventLocation'", TextView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tvEventTitle, "field 'tvEventTitle'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", Button.class);
    target.btnIgnore = Utils.findRequiredViewAsType(source, R.id.btnIgnore, "field 'btnIgnore'", Button.class);
  }

  @Override
  public void unbind() {
    EventConferenceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvDescription = null;
    target.rvAttendees = null;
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
    target.btnIgnore = null;

    // Detaching the listener stops the picture view from keeping the cleared holder reachable
    // through the click callback.
    pictureView.setOnClickListener(null);
    pictureView = null;
  }
}
