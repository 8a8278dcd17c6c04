/*
 * Pads every row by the given spacing on the left, right and bottom, and adds top padding only to
 * the first row. This keeps the gap between consecutive rows at one spacing instead of two.
 */
package com.cydeno.zainhr.view.main.search;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view no longer in the adapter reports NO_POSITION (-1), which takes the else branch.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            outRect.top = spacing;
            outRect.bottom = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
        } else {
            outRect.bottom = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }
}
