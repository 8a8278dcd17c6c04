/*
 * Applies item offsets for a RecyclerView showing one to four images, with the layout picked by
 * the ViewTypes value given at construction. getItemOffsets stores the child's adapter position
 * and the output Rect in fields, then one helper writes offsets into that Rect based on position.
 * Those two fields are overwritten on every call, so the helpers are only meaningful during a
 * getItemOffsets call.
 */
package com.cydeno.zainhr.decorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private ViewTypes viewType;
    private int childPosition;
    private Rect itemRect;

    public GridSpacingItemDecoration(int spacing, ViewTypes viewType) {
        this.spacing = spacing;
        this.viewType = viewType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        childPosition = parent.getChildAdapterPosition(view);
        itemRect = outRect;

        // A null viewType leaves outRect untouched, and ClearDecoration and OneImage both zero it.
        // The ordinal lookup yields viewType itself.
        if (viewType != null) {
            switch (ViewTypes.values()[viewType.ordinal()]) {
                case OneImage:
                    clearOffsets();
                    break;

                case TwoImages:
                    setTwoImageOffsets();
                    break;

                case ThreeImages:
                    setThreeImageOffsets();
                    break;

                case FourImage:
                    setFourImageOffsets();
                    break;

                case ClearDecoration:
                    clearOffsets();
                    break;

                default:
                    break;
            }
        }
    }

    private void clearOffsets() {
        itemRect.left = 0;
        itemRect.right = 0;
        itemRect.top = 0;
        itemRect.bottom = 0;
    }

    /**
     * Positions 0 and 1 sit side by side: the first gets spacing on its right and the second none.
     * Other positions keep the Rect as passed in.
     */
    private void setTwoImageOffsets() {
        if (childPosition == 0) {
            itemRect.left = 0;
            itemRect.right = spacing;
            itemRect.top = 0;
            itemRect.bottom = 0;
        } else if (childPosition == 1) {
            itemRect.left = 0;
            itemRect.right = 0;
            itemRect.top = 0;
            itemRect.bottom = 0;
        }
    }

    /**
     * Position 0, or NO_POSITION (-1), gets no offset. Positions 1 and 2 get top spacing*2, and
     * position 1 also gets right spacing. With spacing 8, position 1 gets right 8 and top 16.
     */
    private void setThreeImageOffsets() {
        if (childPosition > 0) {
            if (childPosition == 1) {
                itemRect.left = 0;
                itemRect.right = spacing;
                itemRect.top = spacing * 2;
                itemRect.bottom = 0;
            } else if (childPosition == 2) {
                itemRect.left = 0;
                itemRect.right = 0;
                itemRect.top = spacing * 2;
                itemRect.bottom = 0;
            }
        } else {
            itemRect.left = 0;
            itemRect.right = 0;
            itemRect.top = 0;
            itemRect.bottom = 0;
        }
    }

    /**
     * Like the three-image case, but positions 1 and 2 both get right spacing and position 3 none,
     * all three with top spacing*2. Positions above 3 are left unchanged.
     */
    private void setFourImageOffsets() {
        if (childPosition > 0) {
            if (childPosition == 1) {
                itemRect.left = 0;
                itemRect.right = spacing;
                itemRect.top = spacing * 2;
                itemRect.bottom = 0;
            } else if (childPosition == 2) {
                itemRect.left = 0;
                itemRect.right = spacing;
                itemRect.top = spacing * 2;
                itemRect.bottom = 0;
            } else if (childPosition == 3) {
                itemRect.left = 0;
                itemRect.right = 0;
                itemRect.top = spacing * 2;
                itemRect.bottom = 0;
            }
        } else {
            itemRect.left = 0;
            itemRect.right = 0;
            itemRect.top = 0;
            itemRect.bottom = 0;
        }
    }


    public enum ViewTypes {
        ClearDecoration,
        OneImage,
        TwoImages,
        ThreeImages,
        FourImage
    }
}
