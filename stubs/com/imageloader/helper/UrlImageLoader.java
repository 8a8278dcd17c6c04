// Stand-in for the URL image helper (a renamed private library): shows the image at an address in an image view,
// fetched off the main thread and kept in a memory cache.
package com.imageloader.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class UrlImageLoader {

    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String url, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    private static Handler mainHandler;

    public static void load(final ImageView imageView, final String url, final ImageLoadCallback callback) {
        Bitmap cached = cache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            callback.onLoaded(imageView, cached, url, true);
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // Unreadable: the callback gets no image.
                }
                final Bitmap loaded = bitmap;
                if (loaded != null) {
                    cache.put(url, loaded);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            imageView.setImageBitmap(loaded);
                        }
                        callback.onLoaded(imageView, loaded, url, false);
                    }
                });
            }
        }, "url-image").start();
    }
}
