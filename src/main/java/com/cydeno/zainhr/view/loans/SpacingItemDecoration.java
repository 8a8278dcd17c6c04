/*
 * Adds the same top gap above every RecyclerView row, including the first, and leaves the other
 * sides of the offset alone.
 */
package com.cydeno.zainhr.view.loans;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;

    public SpacingItemDecoration(int spacing) {
        this.topSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // topSpacing is in pixels, since the caller converts a dimension resource before passing
        // it in.
        outRect.top = topSpacing;
    }
}
