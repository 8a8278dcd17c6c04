package com.cydeno.zainhr.listeners;

import android.view.View;

/**
 * The "write a post" view has been bound, so a hint can point at it.
 */
public interface CreatePostListener2 {
    /**
     * anchor is the bound view that the hint is placed against.
     */
    void onWritePostViewBound(View anchor);
}
