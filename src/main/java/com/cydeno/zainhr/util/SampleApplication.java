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
import com.facebook.common.internal.i;
import com.myapp.base.data.PreferenceStore;
import com.sendbird.android.SendBird;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.w;

/**
 * The application keeps a static reference to itself, which is set in initComponents.
 */
public class SampleApplication extends Application {

    public static final String TAG = "SampleApplication";
    private static SampleApplication instance;
    private PreferenceStore component;
    private w okHttpClient;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex must be installed before anything else loads classes from secondary dex files.
        android.support.multidex.a_2.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The certificates are copied before any network setup.
        AssetUtils.copyAssets(this, "certificates");

        // The image pipeline is set up here with the same HTTP client used for networking.
        initNetworkAndImages();

        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Crashlytics crashlyticsKit = new Crashlytics.Builder()
                .core(crashlyticsCore)
                .build();

        // The crash reporter starts after the image pipeline, so a failure in that setup is thrown
        // before crash reporting is running.
        io.fabric.sdk.android.c.a(this, crashlyticsKit);

        initComponents();

        initEmoji();

        initSendBird();

        registerActivityLifecycleCallbacks(new AppForegroundTracker());
    }

    private void initNetworkAndImages() {

        // The disk cache directory is supplied lazily from the app's internal cache dir.
        i cacheDirSupplier = new i() {
            @Override
            public Object b() {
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
            // A null KeyStore selects the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // The connect timeout is 15 s and the read timeout is 160 s, and the trust manager
            // passed must match the one used by the socket factory.
            okHttpClient = new w.a_2().a(15000, TimeUnit.MILLISECONDS)
                    .b(160000, TimeUnit.MILLISECONDS)
                    .a(sslSocketFactory, (X509TrustManager) trustManagers[0])
                    .a();

            com.facebook.cache.disk.b_2 diskCacheConfig = com.facebook.cache.disk.b_2.a(this)
                    .a("images")
                    .a(cacheDirSupplier)
                    .a();

            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            // Images are decoded as RGB_565, which uses 2 bytes per pixel instead of 4, and memory
            // cache sizes come from MemoryCacheParamsSupplier.
            com.facebook.drawee.a.a.b_2.a(this,

                    com.facebook.imagepipeline.a.a.a_2.a(this, okHttpClient)
                            .a(diskCacheConfig)
                            .a(new com.facebook.imagepipeline.decoder.f())
                            .b(true)
                            .a(true)
                            .a(Bitmap.Config.RGB_565)
                            .a(new MemoryCacheParamsSupplier(am))
                            .a());

        } catch (Exception e) {
            // Any setup failure crashes application startup.
            throw new RuntimeException(e);
        }
    }

    private void initEmoji() {
        android.support.text.emoji.a_2.a(new android.support.text.emoji.a.a_2(this));
    }


    private void initComponents() {
        instance = this;
        component = new PreferenceStore(this);

        initFonts();
    }

    private void initSendBird() {
        SendBird.a("YOUR_SENDBIRD_APP_ID", getApplicationContext());

    }

    private void initFonts() {
        // The same font replaces all four default typefaces.
        FontOverride.setDefaultFont(this, "DEFAULT", "Quicksand-Regular.ttf");
        FontOverride.setDefaultFont(this, "MONOSPACE", "Quicksand-Regular.ttf");
        FontOverride.setDefaultFont(this, "SERIF", "Quicksand-Regular.ttf");
        FontOverride.setDefaultFont(this, "SANS_SERIF", "Quicksand-Regular.ttf");

    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        //frees Resources under pressure
        com.facebook.drawee.a.a.b_2.c().a();
        Log.e(TAG, "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        com.facebook.drawee.a.a.b_2.c().a();
        Log.e(TAG, "onTrimMemory");
    }
}
