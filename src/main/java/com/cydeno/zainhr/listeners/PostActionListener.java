package com.cydeno.zainhr.listeners;

import android.view.View;

/**
 * The going / not going answer to an event or offer post.
 */
public interface PostActionListener {
    /**
     * view is what was tapped, item the item of the row at position.
     */
    void onEventGoingClicked(View view, int position, Object item);
}
