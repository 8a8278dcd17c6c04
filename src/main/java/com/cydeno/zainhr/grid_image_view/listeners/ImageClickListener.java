/*
 * Callback through which the image grid reports the adapter position of a tapped cancel icon.
 */
package com.cydeno.zainhr.grid_image_view.listeners;

public interface ImageClickListener {
    void onImageClick(int position);
}
