package com.fendelia.partner.ui.videoplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.fendelia.partner.R;
import com.fendelia.partner.ui.base.BaseActivity;

/**
 * Plays one training video. The "videoId" extra is the video's key (VideoInfo.url), the same key
 * its thumbnail is stored under on the resources host.
 */
public class VideoPlayerActivity extends BaseActivity {

    public VideoView videoView;
    public ProgressBar progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.videoView);
        progressView = findViewById(R.id.progressView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // The spinner stays until the video can play or fails; VideoView reports a failure itself.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressView.setVisibility(View.GONE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                progressView.setVisibility(View.GONE);
                return false;
            }
        });
        videoView.setVideoURI(Uri.parse("https://resources.example/training_videos/" + getIntent().getStringExtra("videoId") + ".mp4"));
        videoView.start();
    }

    public void finishActivity(View view) {
        finish();
    }
}
