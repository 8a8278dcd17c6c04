package com.cydeno.zainhr.view.main.zdd_academy.viewholders;

import android.view.View;

import com.cydeno.zainhr.view.main.zdd_academy.stickyheader.SectionedAdapter;

/**
 * A loading or empty placeholder row; its layout says all.
 */
public class LoadingViewHolder extends SectionedAdapter.ChildViewHolder {

    /**
     * Nothing to bind: the row's layout holds all it shows.
     */
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
