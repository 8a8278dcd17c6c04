package com.cydeno.zainhr.view.main.calendar_screen.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.cydeno.zainhr.listeners.ItemClickListener2;

import butterknife.ButterKnife;

/**
 * The calendar row shown while no device calendar is synced; its button asks to sync one.
 */
public class EmptySyncCalendarViewHolder extends RecyclerView.ViewHolder {
    Button btnSync;

    public EmptySyncCalendarViewHolder(View itemView, final ItemClickListener2 listener) {
        super(itemView);
        // btnSync is null until this bind, so it must come before the listener is set.
        ButterKnife.bind(this, itemView);
        btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is RecyclerView.NO_POSITION (-1) if the row was removed before the
                // click landed.
                listener.onChildClick(btnSync, getAdapterPosition());
            }
        });
    }
}
