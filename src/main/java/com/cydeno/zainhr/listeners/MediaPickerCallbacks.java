package com.cydeno.zainhr.listeners;

/**
 * The choice made in MediaPickerDialog.
 */
public interface MediaPickerCallbacks {
    /**
     * Neither passes a file; each tells only which kind was chosen.
     */
    void onImageChosen();

    void onVideoChosen();
}
