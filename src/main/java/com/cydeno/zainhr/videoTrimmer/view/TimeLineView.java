/*
 * Draws a horizontal strip of square thumbnails taken from a video. The measured height is the
 * frames_video_height dimension plus padding. Whenever the laid-out width changes, onSizeChanged
 * starts a background task that opens the video set through setVideo, samples evenly spaced frames
 * and scales each to a square of that height. The finished map of frames is handed back through
 * Scheduler.post, which replaces the frames field and invalidates the view so onDraw paints the
 * frames left to right. videoUri is read only when the task runs, and a source that fails to open
 * ends in the logged catch with no frames shown.
 */
package com.cydeno.zainhr.videoTrimmer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import com.cydeno.zainhr.videoTrimmer.utils.Scheduler;
import com.cydeno.zainhr.videoTrimmer.utils.TaskExecutor;
import com.zain.jo.ZConnect.R;

public class TimeLineView extends View {

    /**
     * The y coordinate for every drawn frame; at 0 each frame sits on the top edge, with top
     * padding not applied.
     */
    private static final int MARGIN = 0;
    private int frameHeight;
    private Uri videoUri;
    private LongSparseArray<Bitmap> frames = null;

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFrameHeight();
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void loadFrameHeight() {
        frameHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width asks only for padding plus the suggested minimum. With an exact spec the parent's
        // width is used, and under an at-most spec the result is capped at this small value.
        int desiredWidth = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int width = resolveSizeAndState(desiredWidth, widthMeasureSpec, 1);

        int desiredHeight = getPaddingBottom() + getPaddingTop() + frameHeight;
        int height = resolveSizeAndState(desiredHeight, heightMeasureSpec, 1);

        setMeasuredDimension(width, height);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change re-extracts, because the thumbnail count depends on width alone; a
        // height-only change keeps the current frames.
        if (w != oldw) {
            extractFrames(w);
        }
    }

    private void extractFrames(int ww) {
        TaskExecutor.Task what = new TaskExecutor.Task("", 0, "") {
            @Override
            public void run() {
                /**
                 * we want the video frames(bitmaps) to render in Background and provide data to the
                 * UI Thread through the call back
                 */
                try {
                    LongSparseArray<Bitmap> frameslist = new LongSparseArray<>();

                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

                    mediaMetadataRetriever.setDataSource(getContext(), videoUri);
                    // Retrieve media data use microsecond
                    long videoBigDuration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
                    int width = frameHeight;
                    int height = frameHeight;
                    // This is the number of square thumbnails needed to cover the width, rounded
                    // up. For example, a 1000 px view with 120 px frames gives ceil(8.33) = 9,
                    // with the last one partly clipped.
                    int numThumbs = (int) Math.ceil(((float) ww) / frameHeight);

                    // Frames are requested at i * interval. For example, a 9,000,000 µs video with
                    // 9 thumbs samples 0 s, 1 s and so on up to 8 s.
                    long interval = (videoBigDuration / numThumbs);

                    for (int i = 0; i < numThumbs; ++i) {

                        // OPTION_CLOSEST_SYNC picks the sync frame closest to the requested time
                        // rather than the exact frame, so neighbouring thumbs can look alike.
                        Bitmap videoFrame = mediaMetadataRetriever.getFrameAtTime(i * interval, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        try {
                            // If getFrameAtTime returned null, scaling throws and the exception is
                            // logged. The null is still stored, and onDraw skips it.
                            videoFrame = Bitmap.createScaledBitmap(videoFrame, width, height, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        frameslist.put(i, videoFrame);

                    }
                    mediaMetadataRetriever.release();
                    showFrames(frameslist);
                } catch (final Throwable e) {
                    // Failures are logged rather than being dropped
                    // silently.
                    e.printStackTrace();
                }
            }
        };
        TaskExecutor.execute(what);
    }

    private void showFrames(final LongSparseArray<Bitmap> frameslist) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The frames field is replaced whole rather than changed in place, so onDraw sees
                // either the old set or the new one.
                frames = frameslist;
                invalidate();
            }
        };

        Scheduler.post("", r, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (frames != null) {
            canvas.save();
            int x = 0;
            // Keys run from 0 to numThumbs - 1, so get(i) walks the frames in time order. x
            // advances by each drawn bitmap's width, so a skipped null leaves no gap.
            for (int i = 0; i < frames.size(); i++) {
                Bitmap bitmap = frames.get(i);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, x, MARGIN, null);
                    x += bitmap.getWidth();
                }
            }
        }
    }


    public void setVideo(Uri videoUri) {
        this.videoUri = videoUri;
    }

}
