/*
 * Plays a video whose URL comes from the launching intent, using either the platform VideoView or
 * the GiraffePlayer VideoView, as chosen by an enum extra. onCreate binds the views, then
 * updatePlayerVisibility shows the chosen view, and then startPlayback loads the URL into it. Both
 * methods switch on the same playerType field, so it must be set before either runs. Pressing back
 * stops native playback and finishes the activity.
 */
package com.cydeno.zainhr.videoPlayer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeno.zainhr.base.BaseActivity;
import com.zain.jo.ZConnect.R;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoView;

public class VideoPlayerActivity extends BaseActivity {

    /**
     * Chooses which of the two bound video views is shown and driven; it arrives in the intent as
     * a Serializable extra.
     */
    public enum VideoPlayerTypes {
        Native_Android_Player,
        Giraffe_Player
    }

    @BindView(R.id.videoPlayerActivity_videoView_giraffePlayer2)
    VideoView videoViewGiraffePlayer2;

    @BindView(R.id.videoPlayerActivity_videoView_native)
    android.widget.VideoView videoViewNative;
    @BindView(R.id.videoPlayerActivity_progressBar)
    ProgressBar pbVideoPlayer;
    @BindView(R.id.rvVideo)
    RelativeLayout rvVideo;
    /**
     * Set once in onCreate from the intent and read by both switches and by onBackPressed.
     */
    private VideoPlayerTypes playerType;
    String videoUrl ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Only the URL extra is checked, and the player type is read from a separate key; without
        // the URL, a message is shown and no view visibility or playback is set up.
        if (intent.hasExtra("video player")) {
            playerType = (VideoPlayerTypes) intent.getSerializableExtra("video_player_types");
             videoUrl = intent.getStringExtra("video player");
            // Visibility is set before playback starts so that only the chosen view is on screen
            // when the video loads.
            updatePlayerVisibility();
            startPlayback(videoUrl);
        } else {
            showMessageWithFlag("Try Again", false);
        }
    }

    private void updatePlayerVisibility() {
        switch (playerType) {
            case Native_Android_Player:
                // The progress bar is shown only for the native player and hidden again once it
                // reports prepared; the Giraffe branch leaves the bar's visibility unchanged.
                pbVideoPlayer.setVisibility(View.VISIBLE);
                videoViewNative.setVisibility(View.VISIBLE);
                videoViewGiraffePlayer2.setVisibility(View.GONE);
                break;
            case Giraffe_Player:
                videoViewNative.setVisibility(View.GONE);
                videoViewGiraffePlayer2.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void startPlayback(String path) {
        switch (playerType) {
            case Native_Android_Player:
                // The controller is anchored to the enclosing layout so its controls sit over the
                // video area.
                MediaController mediaController = new MediaController(this);
                mediaController.setAnchorView(rvVideo);
                Uri myVideoUri = Uri.parse(path);
                videoViewNative.setVideoURI(myVideoUri);
                videoViewNative.setMediaController(mediaController);
                videoViewNative.requestFocus();
                // Playback starts only after preparation completes, which is why start is called
                // here and not right after setVideoURI.
                videoViewNative.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        videoViewNative.start();
                        pbVideoPlayer.setVisibility(View.GONE);
                    }
                });
                break;
            case Giraffe_Player:
                GiraffePlayer player = videoViewGiraffePlayer2.setVideoPath(path).getPlayer();
                // Gives the Giraffe player a black background before starting playback.
                player.getVideoInfo().setBgColor(ContextCompat.getColor(context, R.color.black));
                player.start();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the native view is stopped explicitly. Calling equals on the constant first avoids
        // calling a method on a null playerType.
        if (VideoPlayerTypes.Native_Android_Player.equals(playerType)) {
            videoViewNative.stopPlayback();
        }
        finish();
    }
}
