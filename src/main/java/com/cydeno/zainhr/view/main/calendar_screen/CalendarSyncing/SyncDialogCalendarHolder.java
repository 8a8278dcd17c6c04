/*
 * Shows one calendar's owner account in a dialog row and reports taps on the row layout to the
 * listener, together with the row's position.
 */
package com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.zain.jo.ZConnect.R;

public class SyncDialogCalendarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.dialog_sync_calendar_textView_ID)
    TextView dialogSyncCalendarTextViewID;

    @BindView(R.id.dialog_sync_calendar_linearLayout_ID)
    LinearLayout dialogSyncCalendarLinearLayoutID;

    private ItemClickListener2 listener;

    /**
     * ButterKnife.bind must run before the click listener is set, because it is what fills the
     * view fields.
     */
    public SyncDialogCalendarHolder(View itemView, final ItemClickListener2 listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        dialogSyncCalendarLinearLayoutID.setOnClickListener(this);
    }

    /**
     * Only the owner account is shown; the calendar id and account name are not displayed.
     */
    public void bind(SyncCalendarObject syncCalendarObject){
        dialogSyncCalendarTextViewID.setText(syncCalendarObject.getCalendarOwnerAccount());
    }

    @Override
    public void onClick(View view) {
        // This holder is the listener only for the row layout, so any other id falls through
        // unhandled.
        switch (view.getId()) {
            case R.id.dialog_sync_calendar_linearLayout_ID:
                // Passes the value from getAdapterPosition() as the row position.
                listener.onChildClick(view, getAdapterPosition());
                break;
        }
    }
}
