package com.cydeno.zainhr.listeners;

import com.cydeno.zainhr.grid_image_view.listeners.ImageClickListener;

/**
 * A tap on a post's image, or on the "more images" cell.
 */
public interface ImageActionListener extends ImageClickListener {
    /**
     * position is the post's position; single image taps come through ImageClickListener.
     */
    void onSeeMoreImagesClick(int position);
}
