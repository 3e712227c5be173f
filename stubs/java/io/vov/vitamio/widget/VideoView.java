// Stand-in for Vitamio's VideoView: a plain View with no video decoder behind it. It keeps the URI,
// the controller and the listeners it is given, but plays nothing: isPlaying() stays false and no
// listener is ever called (no prepare, buffering, info or completion events).
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends View {

    public static final int VIDEO_LAYOUT_SCALE = 1;

    private Uri uri;
    private MediaController mediaController;
    private int videoQuality = MediaPlayer.VIDEOQUALITY_HIGH;
    private int videoLayout = VIDEO_LAYOUT_SCALE;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private MediaPlayer.OnPreparedListener onPreparedListener;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
    }

    public void setMediaController(MediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
    }

    public void setVideoQuality(int quality) {
        videoQuality = quality;
    }

    public void setVideoLayout(int layout, float aspectRatio) {
        videoLayout = layout;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    /** Nothing to play: stays stopped. */
    public void start() {
    }

    public void pause() {
    }

    public void stopPlayback() {
        uri = null;
    }

    public boolean isPlaying() {
        return false;
    }
}
