/*
 * Binds the creator avatar, name and position fields of EventHeaderCalendarViewHolder to their row
 * views, and nulls them again in unbind.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event_common_view_holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class EventHeaderCalendarViewHolder_ViewBinding implements Unbinder {
  private EventHeaderCalendarViewHolder target;

  /**
   * Each of the three lookups throws if its id is missing or its view has a different type.
   */
  public EventHeaderCalendarViewHolder_ViewBinding(EventHeaderCalendarViewHolder target,
      View source) {
    this.target = target;

    target.civEventCreatorImage = Utils.findRequiredViewAsType(source, R.id.civEventCreatorImage, "field 'civEventCreatorImage'", SimpleDraweeView.class);
    target.tvEventCreatorName = Utils.findRequiredViewAsType(source, R.id.tvEventCreatorName, "field 'tvEventCreatorName'", TextView.class);
    target.tvEventCreatorPosition = Utils.findRequiredViewAsType(source, R.id.tvEventCreatorPosition, "field 'tvEventCreatorPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    EventHeaderCalendarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civEventCreatorImage = null;
    target.tvEventCreatorName = null;
    target.tvEventCreatorPosition = null;
  }
}
