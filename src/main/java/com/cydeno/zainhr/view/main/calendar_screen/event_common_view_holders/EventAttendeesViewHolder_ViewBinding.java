/*
 * Wires the avatar field of EventAttendeesViewHolder and its tap handler. It stores the
 * civAttendance view in the holder and gives it a listener that calls onUserClick. unbind removes
 * both.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class EventAttendeesViewHolder_ViewBinding implements Unbinder {
  private EventAttendeesViewHolder target;

  /**
   * Kept here so unbind can still detach the listener after the holder's field has been nulled.
   */
  private View attendanceView;

  public EventAttendeesViewHolder_ViewBinding(final EventAttendeesViewHolder target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.civAttendance, "field 'civAttendance' and method 'onUserClick'");
    target.civAttendance = Utils.castView(view, R.id.civAttendance, "field 'civAttendance'", SimpleDraweeView.class);
    attendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventAttendeesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAttendance = null;

    // Removing the listener stops the avatar view from keeping the cleared holder reachable.
    attendanceView.setOnClickListener(null);
    attendanceView = null;
  }
}
