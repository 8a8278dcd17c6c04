/*
 * Fills the event holder's three text views and its card view from the row by id, and each view
 * must exist with the right type. unbind clears all four, so the holder no longer keeps the views.
 */
package com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class SyncEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null afterwards.
   */
  private SyncEventViewHolder target;

  public SyncEventViewHolder_ViewBinding(SyncEventViewHolder target, View source) {
    this.target = target;

    target.syncCalendarTimeTextViewID = Utils.findRequiredViewAsType(source, R.id.sync_calendar_time_textView_ID, "field 'syncCalendarTimeTextViewID'", TextView.class);
    target.syncCalendarLocationTextViewID = Utils.findRequiredViewAsType(source, R.id.sync_calendar_location_textView_ID, "field 'syncCalendarLocationTextViewID'", TextView.class);
    target.syncCalendarTitleTextViewID = Utils.findRequiredViewAsType(source, R.id.sync_calendar_title_textView_ID, "field 'syncCalendarTitleTextViewID'", TextView.class);
    target.syncCalendarCardViewID = Utils.findRequiredViewAsType(source, R.id.sync_calendar_cardView_ID, "field 'syncCalendarCardViewID'", CardView.class);
  }

  @Override
  public void unbind() {
    SyncEventViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syncCalendarTimeTextViewID = null;
    target.syncCalendarLocationTextViewID = null;
    target.syncCalendarTitleTextViewID = null;
    target.syncCalendarCardViewID = null;
  }
}
