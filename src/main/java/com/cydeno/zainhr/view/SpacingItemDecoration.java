package com.cydeno.zainhr.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeTop;

    public SpacingItemDecoration(int spacing, boolean includeTop) {
        this.spacing = spacing;
        this.includeTop = includeTop;
    }

    /**
     * Left and right get the full spacing and bottom gets half of it, e.g. 15 gives 7 by integer
     * division. A top offset is added only when includeTop is set and parent.getChildAdapterPosition(view) is 0.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (includeTop) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing / 2;
            }

        }
        outRect.bottom = spacing / 2;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
