/*
 * Shows a full-screen image preview that grows out of, and shrinks back into, a rectangle passed
 * by the caller. Glide loads the image from the path extra, and once the bitmap is set, a scale
 * animation pivoting on the rectangle's centre opens it and attaches pinch-zoom. Every exit (a tap
 * on the root, a completed pull-back, a failed load, Back) goes through the overridden finish,
 * which plays the reverse scale and only then really finishes. bounds is shared by both animations
 * and is shifted when a pull completes.
 */
package com.cydeno.zainhr.view.businessCard;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cydeno.zainhr.util.ScreenUtils;
import com.zain.jo.ZConnect.R;

import ooo.oxo.library.widget.PullBackLayout;

public class ImagePreviewActivity extends Activity implements View.OnClickListener,
        Animation.AnimationListener, PullBackLayout.Callback {

    /**
     * Intent keys; both extras are needed, since bounds is read by every animation and the path is
     * logged and loaded.
     */
    public static String EXTRA_RECT = "RECT";
    public static String EXTRA_PATH = "PATH";

    private ImageView previewImage;
    private PullBackLayout pullLayout;
    private Rect bounds;
    private View loadingView;

    private String imagePath;
    private Context context = this;
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_preview);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        bounds = getIntent().getParcelableExtra(EXTRA_RECT);
        imagePath = getIntent().getStringExtra(EXTRA_PATH);

        previewImage = (ImageView) findViewById(R.id.img_photo);
        loadingView = findViewById(R.id.loading);

        // Non-clickable so a tap on the image is not consumed there and reaches the root's close
        // handler.
        previewImage.setClickable(false);

        setupPullLayout();
        setupRootView();
        loadImage();
    }

    private void setupPullLayout() {
        pullLayout = (PullBackLayout) findViewById(R.id.root);
        pullLayout.setCallback(this);
    }

    private void setupRootView() {
        rootView = findViewById(R.id.root);
        rootView.setOnClickListener(this);
    }

    private void loadImage() {
        Log.i("Preview",imagePath);

        Glide.with(this)
                .asBitmap()
                .load(imagePath)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(previewImage) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        super.onResourceReady(bitmap, transition);
                        loadingView.setVisibility(View.GONE);
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        // Opens from zero to full size over 350 ms; the activity is the listener,
                        // so its onAnimationStart attaches zoom.
                        startScaleAnimation(ImagePreviewActivity.this, 0f, 1f, 350);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        finish();
                    }
                });
    }

    private void startScaleAnimation(Animation.AnimationListener listener, float s, float e, int d) {
        Point size = ScreenUtils.getScreenSize(this);
        float px, py;
        px = bounds.centerX();
        py = bounds.centerY();
        // The pivot is worked out as a fraction of the screen size but applied as a fraction of
        // the image view: a centre of (540, 960) on a 1080x1920 screen gives 0.5, 0.5.
        px /= size.x;
        py /= size.y;
        Animation scale = new ScaleAnimation(s, e, s, e,
                Animation.RELATIVE_TO_SELF, px,
                Animation.RELATIVE_TO_SELF, py);

        scale.setDuration(d);
        // Holds the end scale, so the image stays full size after opening and stays invisible
        // after closing until the activity ends.
        scale.setFillAfter(true);
        scale.setAnimationListener(listener);

        previewImage.startAnimation(scale);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Only the opening animation reports here (closing uses finishListener), so pinch-zoom is
        // attached as the image starts to grow.
        new uk.co.senab.photoview.PhotoViewAttacher( previewImage);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    /**
     * Each finish call, including the one Back makes, only starts the shrink; the activity ends in
     * finishListener.
     */
    @Override
    public void finish() {
        closeWithAnimation();
    }

    private void closeWithAnimation() {
        // 0 is fully transparent, so the screen behind shows while the image shrinks.
        rootView.setBackgroundColor(0);
        startScaleAnimation(finishListener, 1f, 0, 200);
    }

    private Animation.AnimationListener finishListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Calls Activity.finish directly; calling finish() here would just restart the shrink.
            ImagePreviewActivity.super.finish();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };


    @Override
    public void onPullStart() {
        Log.i("pull", "onPullStart");
    }

    @Override
    public void onPull(float level) {
        Log.i("pull", "level: " + level);
    }

    @Override
    public void onPullCancel() {
        Log.i("pull", "onPullCancel");
    }

    @Override
    public void onPullComplete() {
        Log.i("pull", "onPullComplete");
        int top = previewImage.getTop();
        // Moves the rect up by the image's current top: bounds 400..600 with a top of 150 becomes
        // 250..450, and pivot y goes from 500 to 350.
        bounds.top -= top;
        bounds.bottom -= top;
        closeWithAnimation();
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }
}
