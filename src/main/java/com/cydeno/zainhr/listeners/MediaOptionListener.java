/*
 * The choice made in a media menu: camera, gallery, video or cancel.
 */
package com.cydeno.zainhr.listeners;

public interface MediaOptionListener {
    void onCameraSelected();

    void onGallerySelected();

    void onVideoSelected();

    void onCancelSelected();
}
