package com.cydeno.zainhr.listeners;

import android.view.View;

/**
 * A tap on a list row (onItemClick) or on a control inside it (onItemAction), with the row's item.
 * Rows shared by several forms send either, so a listener writes one and the other hands on to it.
 */
public interface ItemClickListener {
    /**
     * Each default calls the other, so an implementation must override at least one, or a call
     * recurses until the stack overflows.
     */
    default void onItemClick(View view, int position, Object item) {
        onItemAction(view, position, item);
    }

    default void onItemAction(View view, int position, Object item) {
        onItemClick(view, position, item);
    }
}
