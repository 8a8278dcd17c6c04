/*
 * Connects an EmptySyncCalendarViewHolder to its layout by finding the btnSync button in source by
 * id, which throws if it is absent. unbind clears that field and the target, so a second unbind
 * throws.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class EmptySyncCalendarViewHolder_ViewBinding implements Unbinder {
  private EmptySyncCalendarViewHolder target;

  public EmptySyncCalendarViewHolder_ViewBinding(EmptySyncCalendarViewHolder target, View source) {
    this.target = target;

    target.btnSync = Utils.findRequiredViewAsType(source, R.id.btnSync, "field 'btnSync'", Button.class);
  }

  @Override
  public void unbind() {
    EmptySyncCalendarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSync = null;
  }
}
