package com.cydeno.zainhr.listeners;

import android.view.View;

/**
 * A tap on a list row (onItemClick) or on a control inside it (onItemAction), with the row's item.
 * A listener takes the one that its rows send.
 */
public interface ItemClickListener {
    default void onItemClick(View view, int position, Object item) {
    }

    default void onItemAction(View view, int position, Object item) {
    }
}
