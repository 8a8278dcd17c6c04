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

/**
 * Request manager that hands out GlideRequest builders.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Building every request here is what makes the GlideRequest casts in f, g, h and load
        // hold, as long as the parent creates requests through as().
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequests b(RequestOptions requestOptions) {
        return (GlideRequests) super.b(requestOptions);
    }

    @Override
    public GlideRequest<Bitmap> f() {
        return (GlideRequest<Bitmap>) super.f();
    }

    @Override
    public GlideRequest<GifDrawable> g() {
        return (GlideRequest<GifDrawable>) super.g();
    }

    @Override
    public GlideRequest<Drawable> h() {
        return (GlideRequest<Drawable>) super.h();
    }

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
     * Plain RequestOptions are wrapped in a new GlideOptions first, so whatever goes up through
     * this method is always a GlideOptions.
     */
    @Override
    protected void a(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.a(requestOptions);
        } else {
            super.a(new GlideOptions().apply(requestOptions));
        }
    }
}
