package com.cydeno.zainhr.view.main.chat.dialogs;

import android.content.Context;

/**
 * The video chooser: the same dialog, where the mode flag (a View visibility) applies to the
 * camera and gallery picture options instead.
 */
public class DialogOptionsVideoMediaChooser extends DialogOptionsMediaChooser {

    public DialogOptionsVideoMediaChooser(Context context) {
        super(context);
    }

    @Override
    public void setMode(int visibilityFlag) {
        // One flag shows or hides the camera option and the gallery option together.
        setCameraVisibility(visibilityFlag);
        dialogGalleryID.setVisibility(visibilityFlag);
    }
}
