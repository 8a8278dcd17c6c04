package com.cydeno.zainhr.view.main.zdd_academy.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Makes a new client each time this runs and hands registry.replace a factory for GlideUrl to
        // InputStream that uses it.
        OkHttpClient client = UnsafeOkHttpClient.createUnsafeClient();
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.OkHttpUrlLoaderFactory(client));
    }
}
