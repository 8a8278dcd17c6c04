/*
 * Fills the holder's two view fields from its row view by id, and each view must exist with the
 * right type. unbind clears the fields again.
 */
package com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

public class SyncDialogCalendarHolder_ViewBinding implements Unbinder {
  private SyncDialogCalendarHolder target;

  public SyncDialogCalendarHolder_ViewBinding(SyncDialogCalendarHolder target, View source) {
    this.target = target;

    target.dialogSyncCalendarTextViewID = Utils.findRequiredViewAsType(source, R.id.dialog_sync_calendar_textView_ID, "field 'dialogSyncCalendarTextViewID'", TextView.class);
    target.dialogSyncCalendarLinearLayoutID = Utils.findRequiredViewAsType(source, R.id.dialog_sync_calendar_linearLayout_ID, "field 'dialogSyncCalendarLinearLayoutID'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SyncDialogCalendarHolder target = this.target;
    // unbind may run only once; a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the guard above fire on any later call.
    this.target = null;

    target.dialogSyncCalendarTextViewID = null;
    target.dialogSyncCalendarLinearLayoutID = null;
  }
}
