/*
 * Loads a remote image into a drawee view, scaled down to a fraction of the view's measured size,
 * and remembers the last url that finished loading. The request is built only when the view is
 * about to draw, because the measured width and height are only known after layout. A url is
 * recorded only after its final image is set, so a failed or unfinished load is tried again on the
 * next call with that url.
 */
package com.cydeno.zainhr.util;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads an image into a SimpleDraweeView, resized to the view's measured size,
 * and skips the load when the same url was the last one loaded.
 */

public class DraweeImageLoader {
    private static final String TAG = "d";

    /**
     * The url of this instance's most recent successful load; while it is null, the next call
     * always loads.
     */
    private String lastUrl;

    public DraweeImageLoader() {

    }

    public void loadImage(final SimpleDraweeView simpleDraweeView,
                          final String url) {

        // Only a completed load of the same url is skipped; two calls with one url made before the
        // first finishes both start a request.
        if (lastUrl != null && lastUrl.equals(url)) return;

        // Cleared so that, until this request finishes, no url counts as loaded and a repeat of
        // the previous url is not skipped.
        lastUrl = null;

        simpleDraweeView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Removed on the first call, so the request is built a single time and not
                        // on every frame.
                        simpleDraweeView.getViewTreeObserver()
                                .removeOnPreDrawListener(this);

                        int w = simpleDraweeView.getMeasuredWidth();
                        int h = simpleDraweeView.getMeasuredHeight();
                        // The divisor grows with width: 800x600 requests 400x300, 1080x720
                        // requests 360x240, and 2160x1440 requests 432x288.
                        int div = w < 1000 ? 2 : w < 2000 ? 3 : 5;
                        ImageRequest request = ImageRequestBuilder
                                .newBuilderWithSource(Uri.parse(url))
                                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(w / div, h / div))
                                .build();

                        // Reuses the view's current controller and attaches a listener whose
                        // success callback records the url.
                        com.facebook.drawee.controller.AbstractDraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                                .setImageRequest(request)
                                .setOldController(simpleDraweeView.getController()))
                                .setControllerListener(
                                        new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                                            @Override
                                            public void onFinalImageSet(String id,
                                                          com.facebook.imagepipeline.image.ImageInfo imageInfo,
                                                          Animatable anim) {

                                                Log.i(TAG, url);

                                                // Written only on final-image success, and this is
                                                // the value the skip check at the top reads.
                                                lastUrl = url;
                                            }
                                        }).build();

                        simpleDraweeView.setController(controller);
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });

    }


    /**
     * Forgets the recorded url, so the next loadImage with the same url loads again.
     */
    public void clear() {
        lastUrl = null;
    }
}
