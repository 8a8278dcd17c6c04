/*
 * Wraps a row view that needs no fields or binding logic of its own.
 */
package com.cydeno.zainhr.view.main.home_wall.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View itemView) {
        super(itemView);
    }
}
