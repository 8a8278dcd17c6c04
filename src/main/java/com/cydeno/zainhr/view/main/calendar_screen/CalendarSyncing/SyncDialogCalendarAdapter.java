/*
 * Lists device calendars in a dialog, one row per SyncCalendarObject, and passes row taps to the
 * given listener through each holder.
 */
package com.cydeno.zainhr.view.main.calendar_screen.CalendarSyncing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydeno.zainhr.base.BaseRecyclerView;
import com.cydeno.zainhr.listeners.ItemClickListener2;
import com.zain.jo.ZConnect.R;

public class SyncDialogCalendarAdapter extends BaseRecyclerView {

    private Context context;

    private ItemClickListener2 listener;

    public SyncDialogCalendarAdapter(Context context, ItemClickListener2 listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SyncDialogCalendarHolder(
                LayoutInflater.from(context).inflate(R.layout.row_dialog_sync_calendar, viewGroup, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items from the base class are cast to SyncCalendarObject, so the list may hold only that
        // type.
        if (holder instanceof SyncDialogCalendarHolder) {
            ((SyncDialogCalendarHolder) holder).bind((SyncCalendarObject) items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
