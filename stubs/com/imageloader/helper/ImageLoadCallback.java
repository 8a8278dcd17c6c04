// Stand-in for the URL image helper (a renamed private library): told when an image from an address is shown.
package com.imageloader.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadCallback {

    /** loadedImage is null when the address could not be read as an image. */
    void onLoaded(ImageView imageView, Bitmap loadedImage, String url, boolean loadedFromCache);
}
