// Stand-in for ExoMedia's VideoView: a plain RelativeLayout with no player behind it; it plays
// nothing (never playing, position and duration 0) and hands its controls to them.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VideoView extends RelativeLayout {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setControls(VideoControls controls) {
        // This only links the controls to the view; the library's version also adds them as a
        // child view of the VideoView.
        controls.setVideoView(this);
    }

    public boolean isPlaying() {
        return false;
    }

    public void start() {
    }

    public void pause() {
    }

    public boolean restart() {
        return false;
    }

    public void seekTo(long milliseconds) {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public int getBufferPercentage() {
        return 0;
    }
}
