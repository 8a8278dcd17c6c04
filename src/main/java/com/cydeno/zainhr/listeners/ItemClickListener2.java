package com.cydeno.zainhr.listeners;

import android.view.View;

/**
 * A tap on a row (onItemClick), on an action inside it (onAction) or on a nested row
 * (onChildClick), by adapter position. A listener takes the ones that its rows send.
 */
public interface ItemClickListener2 {
    /**
     * All three do nothing by default, so a kind of tap a listener ignores is dropped.
     */
    default void onItemClick(View view, int position) {
    }

    default void onAction(View view, int position) {
    }

    default void onChildClick(View view, int position) {
    }
}
