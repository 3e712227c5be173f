// Stand-in for ExoMedia's VideoControls: the abstract controls layout SuperVideoController extends.
// The constructor inflates getLayoutResource(), then retrieveViews(), registerListeners() and
// updateButtonDrawables(). retrieveViews() looks the shared views up by these id names in the app's
// resources (null when absent): video_controls_current_time, video_controls_end_time,
// video_controls_title, video_controls_play_pause, video_controls_loading,
// video_controls_controls_container, video_controls_text_container.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.listener.VideoControlsSeekListener;
import com.devbrackets.android.exomedia.util.Repeater;

public abstract class VideoControls extends RelativeLayout {

    public static final long DEFAULT_CONTROL_HIDE_DELAY = 2000;

    protected TextView currentTimeTextView;
    protected TextView endTimeTextView;
    protected TextView titleTextView;
    protected ImageButton playPauseButton;
    protected ProgressBar loadingProgressBar;
    protected ViewGroup controlsContainer;
    protected ViewGroup textContainer;

    protected Drawable playDrawable;
    protected Drawable pauseDrawable;

    protected Handler visibilityHandler = new Handler(Looper.getMainLooper());
    protected Repeater progressPollRepeater = new Repeater();

    protected VideoView videoView;
    protected VideoControlsSeekListener seekListener;
    protected VideoControlsButtonListener buttonsListener;
    protected InternalListener internalListener = new InternalListener();

    protected long hideDelay = DEFAULT_CONTROL_HIDE_DELAY;
    protected boolean hideEmptyTextContainer = true;
    protected boolean isVisible = true;
    protected boolean isLoading = false;

    public VideoControls(Context context) {
        super(context);
        progressPollRepeater.setRepeatListener(new Repeater.RepeatListener() {
            @Override
            public void onRepeat() {
                if (videoView != null) {
                    updateProgress(videoView.getCurrentPosition(), videoView.getDuration(), videoView.getBufferPercentage());
                }
            }
        });
        View.inflate(context, getLayoutResource(), this);
        retrieveViews();
        registerListeners();
        updateButtonDrawables();
    }

    protected abstract int getLayoutResource();

    protected abstract boolean isTextContainerEmpty();

    public abstract void setPosition(long position);

    public abstract void setDuration(long duration);

    public abstract void updateProgress(long position, long duration, int bufferPercent);

    protected abstract void animateVisibility(boolean toVisible);

    protected abstract void updateTextContainerVisibility();

    public abstract void showLoading(boolean initialLoad);

    public abstract void finishLoading();

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public void setButtonListener(VideoControlsButtonListener listener) {
        buttonsListener = listener;
    }

    protected void retrieveViews() {
        currentTimeTextView = (TextView) find("video_controls_current_time");
        endTimeTextView = (TextView) find("video_controls_end_time");
        titleTextView = (TextView) find("video_controls_title");
        playPauseButton = (ImageButton) find("video_controls_play_pause");
        loadingProgressBar = (ProgressBar) find("video_controls_loading");
        controlsContainer = (ViewGroup) find("video_controls_controls_container");
        textContainer = (ViewGroup) find("video_controls_text_container");
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected void registerListeners() {
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlayPauseClick();
                }
            });
        }
    }

    /**
     * This stub shows the platform's media play and pause icons, whereas the library tints and
     * uses its own drawables.
     */
    protected void updateButtonDrawables() {
        playDrawable = getResources().getDrawable(android.R.drawable.ic_media_play);
        pauseDrawable = getResources().getDrawable(android.R.drawable.ic_media_pause);
        if (playPauseButton != null) {
            playPauseButton.setImageDrawable(playDrawable);
        }
    }

    public void updatePlaybackState(boolean isPlaying) {
        updatePlayPauseImage(isPlaying);
        if (isPlaying) {
            progressPollRepeater.start();
            hideDelayed(hideDelay);
        } else {
            progressPollRepeater.stop();
            show();
        }
    }

    public void updatePlayPauseImage(boolean isPlaying) {
        if (playPauseButton != null) {
            playPauseButton.setImageDrawable(isPlaying ? pauseDrawable : playDrawable);
        }
    }

    public void show() {
        visibilityHandler.removeCallbacksAndMessages(null);
        clearAnimation();
        animateVisibility(true);
    }

    /** Hides the controls after delay ms; nothing while loading or for a negative delay. */
    public void hideDelayed(long delay) {
        // Unlike the library, the delay passed in is not stored in hideDelay, so later calls to
        // updatePlaybackState keep using the old hideDelay.
        if (delay < 0 || isLoading) {
            return;
        }
        visibilityHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateVisibility(false);
            }
        }, delay);
    }

    /** Hook after the visibility changed; the stand-in has no visibility listener to tell. */
    protected void onVisibilityChanged() {
    }

    protected void onPlayPauseClick() {
        if (buttonsListener == null || !buttonsListener.onPlayPauseClicked()) {
            internalListener.onPlayPauseClicked();
        }
    }

    /** What the controls do themselves when no outside listener handles an action. */
    protected class InternalListener implements VideoControlsSeekListener, VideoControlsButtonListener {

        @Override
        public boolean onPlayPauseClicked() {
            if (videoView == null) {
                return false;
            }
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                videoView.start();
            }
            return true;
        }

        @Override
        public boolean onSeekStarted() {
            // This only reports whether a video view is set; the library's version also pauses a
            // playing video and shows the controls, and onSeekEnded then resumes it, which this
            // stub does not.
            return videoView != null;
        }

        @Override
        public boolean onSeekEnded(long seekTime) {
            if (videoView == null) {
                return false;
            }
            videoView.seekTo(seekTime);
            return true;
        }
    }
}
