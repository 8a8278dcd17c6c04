/*
 * Display images through a single Universal Image Loader wrapper that configures the library once
 * and reuses shared display options. getInstance creates the one instance on first call, and init
 * sets up the global ImageLoader with default settings before building two option sets. Each
 * display method checks the URL first, then either loads it with a listener that sets the bitmap
 * or shows the given fallback resource; -1 means no fallback.
 */
package com.cydeno.zainhr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;

public class ImageDisplayHelper {

	private ImageLoader imageLoader;
	private Context context;
	private DisplayImageOptions cachedOptions;
	private DisplayImageOptions uncachedOptions;
	/**
	 * Single shared instance; it keeps the Context from the first getInstance call, and later
	 * calls ignore their argument.
	 */
	private static ImageDisplayHelper instance;

	public static synchronized ImageDisplayHelper getInstance(Context context) {
		if (instance == null) {

			instance = new ImageDisplayHelper(context);
		}
		return instance;
	}

	private ImageDisplayHelper(Context context) {
		this.context = context;
		init();
	}

	private void init() {
		// Create configuration with all default values except context
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context).build();
		// ImageLoader is itself a library-wide singleton, so this configuration applies to every
		// image load in the process.
		imageLoader = ImageLoader.getInstance();

		// Initialize UIL with configuration
		imageLoader.init(configuration);
		// Cached options keep images in memory and on disk, while the uncached set keeps them in
		// memory only; both decode to RGB_565 at 2 bytes per pixel.
		cachedOptions = buildCachedOptions();
		uncachedOptions = buildUncachedOptions();
		imageLoader.clearMemoryCache();
	}

	private static DisplayImageOptions buildCachedOptions() {
		return new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	private static DisplayImageOptions buildUncachedOptions() {
		return new DisplayImageOptions.Builder().cacheOnDisk(false).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void displayImage(String url, ImageView imageView)
	{
	   // Without a view the image is only fetched.
	   if (imageView == null) {
	      // With no view, the image is only loaded into the caches, with no listener.
	      imageLoader.loadImage(url, cachedOptions, null);
	      return;
	   }
	   displayImageWithFallback( url, imageView,-1);
	    
	}
	
	public void displayImageWithFallback(String url, ImageView imageView, final int defult) {
		// A null or empty url, or "default" in any letter case, skips loading and shows the
		// fallback directly.
		if (url != null && !url.equalsIgnoreCase("default") && url.length() != 0) {
			imageLoader.displayImage(url, imageView, cachedOptions, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					if (view != null) 
						((ImageView) view).setImageBitmap(loadedImage);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					// On a failed load the fallback is set only when one was given, i.e. not -1.
					if (defult!=-1)
					 if (view != null)  ((ImageView) view).setImageResource(defult);
				}
			});
		} else {
			if (defult!=-1 && imageView!=null) 
				imageView.setImageResource(defult);

		}
	}
 
	public void displayScaledImage(String url, ImageView imageView, final int defult) {
		if (url != null && !url.equalsIgnoreCase("default") && url.length() != 0) {
			imageLoader.displayImage(url, imageView, cachedOptions, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

					int i;
					int profixw = loadedImage.getWidth();
					// The divisor depends on the loaded width: below 1000 px it is 2, below 2000
					// px it is 5, otherwise 10, e.g. 1500x1000 becomes 300x200.
					if (profixw < 1000) {
						i = 2;
					} else if (profixw < 2000) {
						i = 5;
					} else {
						i = 10;
					}
					Bitmap b = Bitmap.createScaledBitmap(loadedImage, loadedImage.getWidth() / i, loadedImage.getHeight() / i, true);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					b.compress(Bitmap.CompressFormat.PNG, 100, stream);
					if (view != null)
						((ImageView) view).setImageBitmap(b);
					

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					if (defult!=-1)
						 if (view != null)  ((ImageView) view).setImageResource(defult);
				}
			});
		} else {
			if (defult!=-1 && imageView!=null) 
				imageView.setImageResource(defult);

		}
	}
}
