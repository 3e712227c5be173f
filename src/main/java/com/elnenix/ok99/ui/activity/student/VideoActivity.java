/*
 * Reads the path from the intent once the views are bound and plays it with on-screen controls.
 * Playback pauses when the screen leaves the foreground.
 */
package com.elnenix.ok99.ui.activity.student;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Plays a chat video, given as a path or URL in the "VIDEO_PATH" extra.
 */
@EActivity(R.layout.activity_video)
public class VideoActivity extends BaseDrawerActivity {

    public static final String VIDEO_PATH = "VIDEO_PATH";

    @ViewById(R.id.videoview_video)
    VideoView mVideoView;

    @AfterViews
    void initViewData() {
        titleBar.setTitle(R.string.chat_video);
        String path = getIntent().getStringExtra(VIDEO_PATH);
        // With no path the screen shows only its title and an idle player.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mVideoView.setMediaController(new MediaController(this));
        // Uri.parse accepts both a plain file path and a network URL.
        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Checks playback first, so an idle or never-started player is not paused.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }
}
