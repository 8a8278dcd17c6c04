/*
 * Replaces Glide's request manager so that every request it starts is a GlideRequest and its
 * default options are stored as GlideOptions. as() creates the requests, and the asBitmap, asGif,
 * asDrawable and load overrides cast the parent's results back to GlideRequest. setRequestOptions
 * converts any plain RequestOptions it receives.
 */
package com.cydeno.zainhr.view.main.zdd_academy.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Building every request here is what makes the GlideRequest casts in asBitmap, asGif, asDrawable and load
        // hold, as long as the parent creates requests through as().
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Returns this manager typed as GlideRequests so further calls stay on this class.
     */
    @Override
    public GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * The parent's load returns a Drawable request, hence GlideRequest<Drawable> here.
     */
    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * Any options that are not already GlideOptions are applied onto a new GlideOptions first, so
     * the parent receives only GlideOptions from this method. For example, a plain RequestOptions
     * with centerCrop set arrives as a GlideOptions with centerCrop.
     */
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
