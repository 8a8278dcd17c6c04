package com.cydeno.zainhr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.c_2;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.e_2;

import java.io.ByteArrayOutputStream;

public class ImageDisplayHelper {

	private d_2 imageLoader;
	private Context context;
	private c_2 cachedOptions;
	private c_2 uncachedOptions;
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
		e_2 configuration = new e_2.a_2(context).a();
		imageLoader = d_2.a();

		// Initialize UIL with configuration
		imageLoader.a(configuration);
		cachedOptions = buildCachedOptions();
		uncachedOptions = buildUncachedOptions();
		imageLoader.b();
	}

	private static c_2 buildCachedOptions() {
		return new c_2.a_2().b(true).a(true).a(ImageScaleType.EXACTLY).a(Bitmap.Config.RGB_565).a();
	}

	private static c_2 buildUncachedOptions() {
		return new c_2.a_2().b(false).a(true).a(ImageScaleType.EXACTLY).a(Bitmap.Config.RGB_565).a();
	}

	public void displayImage(String url, ImageView imageView)
	{
	   displayImageWithFallback( url, imageView,-1);
	    
	}
	
	public void displayImageWithFallback(String url, ImageView imageView, final int defult) {
		if (url != null && !url.equalsIgnoreCase("default") && url.length() != 0) {
			imageLoader.a(url, imageView, cachedOptions, new com.nostra13.universalimageloader.core.d.c() {
				@Override
				public void a(String imageUri, View view, Bitmap loadedImage) {
					if (view != null) 
						((ImageView) view).setImageBitmap(loadedImage);
				}

				@Override
				public void a(String imageUri, View view, FailReason failReason) {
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
			imageLoader.a(url, imageView, cachedOptions, new com.nostra13.universalimageloader.core.d.c() {
				@Override
				public void a(String imageUri, View view, Bitmap loadedImage) {

					int i;
					int profixw = loadedImage.getWidth();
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
				public void a(String imageUri, View view, FailReason failReason) {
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
