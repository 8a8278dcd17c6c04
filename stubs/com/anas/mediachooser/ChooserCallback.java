// Stand-in for the media chooser com.anas.mediachooser (private, not served): told what the user picked.
package com.anas.mediachooser;

import java.io.File;
import java.util.ArrayList;

public abstract class ChooserCallback {

    public void onImagesPicked(ArrayList<File> imageFiles, Chooser.ImageSource source) {
    }

    /** The videos and, at the same index, a still of each. */
    public void onVideosPicked(ArrayList<File> videoFiles, ArrayList<File> thumbnailFiles, Chooser.ImageSource source) {
    }

    public abstract void onError(Exception e, Chooser.ImageSource source);

    public abstract void onCancelled(Chooser.ImageSource source);
}
