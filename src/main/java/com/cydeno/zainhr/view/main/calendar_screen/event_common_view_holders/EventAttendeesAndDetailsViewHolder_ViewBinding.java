/*
 * Connects the three annotated fields of EventAttendeesAndDetailsViewHolder to views found in the
 * row, and sets them back to null in unbind.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class EventAttendeesAndDetailsViewHolder_ViewBinding implements Unbinder {
  private EventAttendeesAndDetailsViewHolder target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the row layout must
   * contain all three views.
   */
  public EventAttendeesAndDetailsViewHolder_ViewBinding(EventAttendeesAndDetailsViewHolder target,
      View source) {
    this.target = target;

    target.etvDescription = Utils.findRequiredViewAsType(source, R.id.etvDescription, "field 'etvDescription'", TextView.class);
    target.rvAttendees = Utils.findRequiredViewAsType(source, R.id.rvAttendees, "field 'rvAttendees'", RecyclerView.class);
    target.tvEmptyAttendees = Utils.findRequiredViewAsType(source, R.id.tvEmptyAttendees, "field 'tvEmptyAttendees'", TextView.class);
  }

  @Override
  public void unbind() {
    EventAttendeesAndDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvDescription = null;
    target.rvAttendees = null;
    target.tvEmptyAttendees = null;
  }
}
