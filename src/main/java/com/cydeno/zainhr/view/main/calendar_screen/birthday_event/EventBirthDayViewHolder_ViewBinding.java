/*
 * Connects an EventBirthDayViewHolder to its layout. The constructor finds the avatar, name,
 * position and button views in source by id and stores them in the holder's fields, and unbind
 * clears those fields again.
 */
package com.cydeno.zainhr.view.main.calendar_screen.birthday_event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zain.jo.ZConnect.R;

public class EventBirthDayViewHolder_ViewBinding implements Unbinder {
  private EventBirthDayViewHolder target;

  public EventBirthDayViewHolder_ViewBinding(EventBirthDayViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.civEventCreatorImage = Utils.findRequiredViewAsType(source, R.id.civEventCreatorImage, "field 'civEventCreatorImage'", SimpleDraweeView.class);
    target.tvBirthDayName = Utils.findRequiredViewAsType(source, R.id.tvBirthDayName, "field 'tvBirthDayName'", TextView.class);
    target.tvBirthDayPosition = Utils.findRequiredViewAsType(source, R.id.tvBirthDayPosition, "field 'tvBirthDayPosition'", TextView.class);
    target.btnSayHappyBirthDay = Utils.findRequiredViewAsType(source, R.id.btnSayHappyBirthDay, "field 'btnSayHappyBirthDay'", Button.class);
  }

  @Override
  public void unbind() {
    EventBirthDayViewHolder target = this.target;
    // Because target is cleared first, a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civEventCreatorImage = null;
    target.tvBirthDayName = null;
    target.tvBirthDayPosition = null;
    target.btnSayHappyBirthDay = null;
  }
}
