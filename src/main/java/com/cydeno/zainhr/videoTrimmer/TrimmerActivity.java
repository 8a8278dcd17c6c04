/*
 * Lets the user pick a start point on a seek bar, then cuts the video at the intent's path to the
 * following maxDuration milliseconds by copying samples without re-encoding. onCreate sets up the
 * player, the timeline and the start bar. The save button starts trim, which runs cut on
 * TaskExecutor and posts the outcome through Scheduler. There the activity either returns the new
 * file's Uri with RESULT_OK or shows an error and enables the button again.
 */
package com.cydeno.zainhr.videoTrimmer;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.util.Constants;
import com.cydeno.zainhr.videoTrimmer.utils.Scheduler;
import com.cydeno.zainhr.videoTrimmer.utils.TaskExecutor;
import com.cydeno.zainhr.videoTrimmer.view.TimeLineView;
import com.zain.jo.ZConnect.R;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Cuts a picked video (its path under Constants.videosDirectory) to at most VIDEO_TOTAL_DURATION
 * milliseconds from a chosen start, and returns the cut file's Uri as the result data.
 */
public class TrimmerActivity extends BaseActivity {
    private String path;
    private int maxDuration;
    private VideoView videoView;
    private SeekBar startBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        path = getIntent().getStringExtra(Constants.videosDirectory);
        // When the intent carries no limit, 15000 ms is used.
        maxDuration = getIntent().getIntExtra("VIDEO_TOTAL_DURATION", 15000);
        // With no path there is nothing to play or cut, so the screen closes before any view is
        // touched.
        if (path == null) {
            finish();
            return;
        }
        Uri uri = Uri.fromFile(new File(path));
        videoView = findViewById(R.id.trimmer_video);
        videoView.setVideoURI(uri);
        ((TimeLineView) findViewById(R.id.trimmer_timeline)).setVideo(uri);
        startBar = findViewById(R.id.trimmer_start);
        // The bar holds start offsets in milliseconds. A 40000 ms video with a 15000 ms limit
        // gives starts from 0 to 25000. A video no longer than the limit, or one whose length
        // can't be read, gives a bar fixed at 0.
        startBar.setMax(Math.max(0, videoDuration() - maxDuration));
        startBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, by hand or by code, seeks the player to the chosen start so it
                // shows where the cut begins.
                videoView.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.trimmer_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so a second tap can't start another cut. It is enabled again only when
                // the cut fails.
                v.setEnabled(false);
                trim(startBar.getProgress());
            }
        });
    }

    /**
     * Reads the length in milliseconds from the file's metadata. A missing or unparsable value, or
     * a source that can't be opened, gives 0.
     */
    private int videoDuration() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // Since API 33 release() may throw; the duration is already read.
            }
        }
    }

    private void trim(final int startMs) {
        // The timestamp gives each attempt's output a new name in the cache directory.
        final File out = new File(getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        TaskExecutor.execute(new TaskExecutor.Task("trim", 0, "") {
            @Override
            public void run() {
                boolean done;
                try {
                    // Milliseconds become the microseconds that cut works in: a start of 2000 with
                    // a 15000 limit gives 2000000 to 17000000.
                    cut(startMs * 1000L, (startMs + maxDuration) * 1000L, out);
                    done = true;
                } catch (Exception e) {
                    done = false;
                }
                final boolean trimmed = done;
                Scheduler.post("trim", new Runnable() {
                    @Override
                    public void run() {
                        if (!trimmed) {
                            Toast.makeText(TrimmerActivity.this, R.string.trimmer_failed, Toast.LENGTH_SHORT).show();
                            findViewById(R.id.trimmer_save).setEnabled(true);
                            return;
                        }
                        // The caller gets the trimmed file as a file Uri in the result Intent's
                        // data.
                        setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
                        finish();
                    }
                }, 0);
            }
        });
    }

    /**
     * Copies the audio and video samples between startUs and endUs into a new MP4 file.
     */
    private void cut(long startUs, long endUs, File out) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // Maps each extractor track index to the index the muxer gave that track.
        int[] tracks = new int[extractor.getTrackCount()];
        int bufferSize = 1024 * 1024;
        for (int i = 0; i < tracks.length; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            // Every track is selected, so the loop below reads the samples of all of them.
            extractor.selectTrack(i);
            tracks[i] = muxer.addTrack(format);
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                // The buffer starts at 1 MB and grows to the largest sample size any track
                // declares, so each sample fits in it.
                bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
        }
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The muxer must be started after all addTrack calls, because it takes no new tracks once
        // started.
        muxer.start();
        // Seeking to the previous sync sample begins the copy on a key frame, so the output may
        // start a little before startUs.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        while (true) {
            info.offset = 0;
            info.size = extractor.readSampleData(buffer, 0);
            // Stops at the end of the data (a negative size) or at the first sample later than
            // endUs.
            if (info.size < 0 || extractor.getSampleTime() > endUs) break;
            // Shifts times so the cut starts at 0. Samples from the key frame before startUs are
            // clamped to 0.
            info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - startUs);
            info.flags = extractor.getSampleFlags();
            // getSampleTrackIndex tells which track the sample came from, and tracks maps it to
            // the muxer's track.
            muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
            extractor.advance();
        }
        muxer.stop();
        muxer.release();
        extractor.release();
    }
}
