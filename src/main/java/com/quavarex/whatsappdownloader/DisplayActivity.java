/*
 * Opens a viewer for one status file. The launching intent carries a path under "images" or
 * "videos", and onCreate makes exactly one of the two bound views visible. An image path goes
 * through StatusActions.loadImage, with the placeholder used for both loading and error. Otherwise
 * the VideoView gets playback controls and starts on the video path.
 */
package com.quavarex.whatsappdownloader;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.StatusActions;

/**
 * Shows the image whose path comes under the "images" extra, or plays the video whose path comes
 * under "videos".
 */
public class DisplayActivity extends StatusActions {
    @BindView(R.id.displayImage)
    public ImageView mDisplayImage;
    @BindView(R.id.displayVideo)
    public VideoView mDisplayVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        ButterKnife.bind(this);

        String image = getIntent().getStringExtra("images");
        // Any non-null "images" extra wins. Without it the video branch runs, even when "videos"
        // is also absent.
        if (image != null) {
            mDisplayImage.setVisibility(View.VISIBLE);
            loadImage(this, mDisplayImage, image, R.drawable.placeholder, R.drawable.placeholder);
        } else {
            mDisplayVideo.setVisibility(View.VISIBLE);
            mDisplayVideo.setMediaController(new MediaController(this));
            mDisplayVideo.setVideoPath(getIntent().getStringExtra("videos"));
            mDisplayVideo.start();
        }
    }
}
