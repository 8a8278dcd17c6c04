/*
 * Holds a row view with nothing to bind, used for EventAdapter's Line rows.
 */
package com.cydeno.zainhr.view.main.calendar_screen.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * line view holder
 */

public class LineViewHolder extends RecyclerView.ViewHolder {
    public LineViewHolder(View itemView) {
        super(itemView);
    }
}
