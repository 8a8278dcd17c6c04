package com.cydeno.zainhr.view.main.zdd_academy.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ImageLoader {

    /**
     * The cast fails unless Glide.with returns a GlideRequests.
     */
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
