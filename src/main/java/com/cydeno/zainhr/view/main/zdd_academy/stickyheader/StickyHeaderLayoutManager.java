package com.cydeno.zainhr.view.main.zdd_academy.stickyheader;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Lays a SectionedAdapter's headers and items out in one vertical list.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        // One-argument form: the list runs vertically, top to bottom.
        super(null);
    }
}
