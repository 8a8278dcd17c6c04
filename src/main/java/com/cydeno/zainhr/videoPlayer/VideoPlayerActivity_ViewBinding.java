/*
 * Connects the activity's four view fields to views found by id under a source view, and later
 * clears them. The constructor assigns each field. unbind nulls the stored target first, so a
 * second unbind call throws IllegalStateException.
 */
package com.cydeno.zainhr.videoPlayer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zain.jo.ZConnect.R;

import tcking.github.com.giraffeplayer2.VideoView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type, and the string names the field in the
    // error reported when the view is missing.
    target.pbVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayerActivity_progressBar, "field 'pbVideoPlayer'", ProgressBar.class);
    target.videoViewGiraffePlayer2 = Utils.findRequiredViewAsType(source, R.id.videoPlayerActivity_videoView_giraffePlayer2, "field 'videoViewGiraffePlayer2'", VideoView.class);
    target.videoViewNative = Utils.findRequiredViewAsType(source, R.id.videoPlayerActivity_videoView_native, "field 'videoViewNative'", android.widget.VideoView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the bindings as released, so a repeated unbind fails
    // at the null check above.
    this.target = null;

    target.pbVideoPlayer = null;
    target.videoViewGiraffePlayer2 = null;
    target.videoViewNative = null;
    target.rvVideo = null;
  }
}
