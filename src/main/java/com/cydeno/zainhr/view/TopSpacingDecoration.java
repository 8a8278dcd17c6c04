package com.cydeno.zainhr.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public TopSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * A top offset of twice the spacing is added only when parent.getChildAdapterPosition(view) is 0, e.g. 8 gives 16.
     * No bottom offset is set.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing * 2;
        }
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
