package com.cydeno.zainhr.listeners;

/**
 * Media taps in a post: the index of the tapped image and the post's position.
 */
public interface ActionListener {
    /**
     * position is the image's index within the post; root is the post's position.
     */
    void onImageClick(int position, int root);
}
