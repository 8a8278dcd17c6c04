/*
 * Wraps a poll row view in a RecyclerView holder that binds no fields and handles no clicks.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders.poll_view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PollPlaceholderHolder extends RecyclerView.ViewHolder {
    public PollPlaceholderHolder(View itemView) {
        super(itemView);
    }
}
