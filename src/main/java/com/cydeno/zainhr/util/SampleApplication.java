/*
 * Starts the process: installs multidex, copies the certificates asset folder to external files
 * storage, and builds one OkHttp client with the default trust managers and a long read timeout.
 * Fresco is then started on that client, before crash reporting, preferences, fonts, emoji,
 * SendBird and foreground tracking. Fresco must be initialised before any drawee view or image
 * loader runs, and the memory callbacks at the end clear its in-memory caches.
 */
package com.cydeno.zainhr.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.cydeno.zainhr.custome.fonts.FontOverride;
import com.cydeno.zainhr.managers.AppForegroundTracker;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.myapp.base.preferences.PreferenceStore;
import com.sendbird.android.SendBird;
import android.support.multidex.MultiDex;
import android.support.text.emoji.EmojiCompat;
import android.support.text.emoji.bundled.BundledEmojiCompatConfig;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.fabric.sdk.android.Fabric;
import okhttp3.OkHttpClient;

public class SampleApplication extends Application {

    public static final String TAG = "SampleApplication";
    /**
     * Set in initComponents during onCreate; being static, it lives as long as the process.
     */
    private static SampleApplication instance;
    private PreferenceStore prefs;
    /**
     * Shared with Fresco's network fetches; built once in initNetworkAndImages.
     */
    private OkHttpClient okHttpClient;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load on platforms without native multidex.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs on the main thread before network setup; a failure on any single file is only
        // logged.
        AssetUtils.copyAssets(this, "certificates");

        initNetworkAndImages();

        // disabled(false) keeps crash reporting switched on.
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(crashlyticsCore)
                .build();

        Fabric.with(this, crashlyticsKit);

        initComponents();

        initEmoji();

        initSendBird();

        registerActivityLifecycleCallbacks(new AppForegroundTracker());
    }

    private void initNetworkAndImages() {

        // Fresco resolves this lazily, so the cache directory is looked up when the disk cache
        // first needs it.
        Supplier<File> cacheDirSupplier = new Supplier<File>() {
            @Override
            public File get() {
                return cacheDirectory();
            }

            public File cacheDirectory() {
                return getApplicationContext().getCacheDir();
            }

        };

        try {
            // Use the platform's default trust managers for certificate validation.
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // No key managers are given, so the client presents no certificate of its own; the
            // trust managers come from the factory above.
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // Connect timeout is 15 s and read timeout is 160 s. The cast assumes the first
            // default trust manager is an X509TrustManager; otherwise the ClassCastException is
            // wrapped and rethrown below.
            okHttpClient = new OkHttpClient.Builder().connectTimeout(15000, TimeUnit.MILLISECONDS)
                    .readTimeout(160000, TimeUnit.MILLISECONDS)
                    .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                    .build();

            // The disk cache sits in an images folder under the app cache directory, which the
            // system may clear when storage runs low.
            DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                    .setBaseDirectoryName("images")
                    .setBaseDirectoryPathSupplier(cacheDirSupplier)
                    .build();

            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            // RGB_565 halves bitmap memory compared with ARGB_8888 by dropping alpha.
            // Downsampling, together with the ResizeOptions set by the image loaders, decodes
            // images close to their requested size.
            Fresco.initialize(this,

                    OkHttpImagePipelineConfigFactory.newBuilder(this, okHttpClient)
                            .setMainDiskCacheConfig(diskCacheConfig)
                            .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                            .setResizeAndRotateEnabledForNetwork(true)
                            .setDownsampleEnabled(true)
                            .setBitmapsConfig(Bitmap.Config.RGB_565)
                            .setBitmapMemoryCacheParamsSupplier(new MemoryCacheParamsSupplier(am))
                            .build());

        } catch (Exception e) {
            // Any failure in TLS or Fresco setup aborts application start-up.
            throw new RuntimeException(e);
        }
    }

    private void initEmoji() {
        EmojiCompat.init(new BundledEmojiCompatConfig(this));
    }


    private void initComponents() {
        // Assigned in onCreate, so it stays null until the application has been created.
        instance = this;
        prefs = new PreferenceStore(this);

        initFonts();
    }

    private void initSendBird() {
        SendBird.init("YOUR_SENDBIRD_APP_ID", getApplicationContext());

    }

    private void initFonts() {
        // Maps each of the four system typeface names to the same asset font through FontOverride.
        FontOverride.setDefaultFont(this, "DEFAULT", "Quicksand-Regular.ttf");
        FontOverride.setDefaultFont(this, "MONOSPACE", "Quicksand-Regular.ttf");
        FontOverride.setDefaultFont(this, "SERIF", "Quicksand-Regular.ttf");
        FontOverride.setDefaultFont(this, "SANS_SERIF", "Quicksand-Regular.ttf");

    }


    @Override
    public void onLowMemory() {
        // Only the memory caches are cleared; images on disk stay.
        super.onLowMemory();
        //frees Resources under pressure
        Fresco.getImagePipeline().clearMemoryCaches();
        Log.e(TAG, "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Clears the memory caches at every trim level, including the mild ones raised while the
        // app is still in the foreground.
        Fresco.getImagePipeline().clearMemoryCaches();
        Log.e(TAG, "onTrimMemory");
    }
}
