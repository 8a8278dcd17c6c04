/*
 * Loads a remote image into a drawee view at a reduced size taken from the view's measured
 * dimensions. It waits for the first pre-draw pass so those measurements exist. No state is kept,
 * so every call issues a new request, unlike DraweeImageLoader.
 */
package com.cydeno.zainhr.util;

import android.net.Uri;
import android.view.ViewTreeObserver;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageUtils {
    public static void loadImage(final SimpleDraweeView simpleDraweeView, final String url) {
        simpleDraweeView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // A one-shot listener: it is removed on its first call, so the request is
                        // built only once.
                        simpleDraweeView.getViewTreeObserver().removeOnPreDrawListener(this);
                        int w = simpleDraweeView.getMeasuredWidth();
                        int h = simpleDraweeView.getMeasuredHeight();
                        // Same divisor as DraweeImageLoader: a 1500x900 view falls in the
                        // divisor-3 band and requests 500x300.
                        int div = w < 1000 ? 2 : w < 2000 ? 3 : 5;
                        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(w / div, h / div))
                                .build();
                        com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                                .setImageRequest(request)
                                .setOldController(simpleDraweeView.getController())
                                .build();
                        simpleDraweeView.setController(controller);
                        return true;
                    }
                }

        );
    }
}
