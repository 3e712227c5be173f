// Stand-in for Vitamio's VideoView: a plain View with no video decoder behind it. Once it has a URI
// it is prepared (the prepared listener is called on the main thread); it plays from start() until
// pause() or stopPlayback(), and isPlaying() tells so once prepared. Nothing is decoded, so the
// video's length is unknown: no buffering, info or completion events. A tap shows its controller, or
// hides it when shown.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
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
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean prepared;
    private boolean playing;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            if (onPreparedListener != null) {
                // Each preparation hands out a new MediaPlayer with no media behind it, not the
                // player that plays the video, as Vitamio does.
                onPreparedListener.onPrepared(new MediaPlayer());
            }
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        if (mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return super.performClick();
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        prepared = false;
        main.removeCallbacks(prepare);
        if (uri != null) {
            main.post(prepare);
        }
    }

    public void setMediaController(MediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    /**
     * The quality is only stored and nothing reads it, whereas Vitamio uses it when decoding.
     */
    public void setVideoQuality(int quality) {
        videoQuality = quality;
    }

    /**
     * The layout is only stored and aspectRatio is dropped, whereas Vitamio's VideoView resizes
     * its surface to match them.
     */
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

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        main.removeCallbacks(prepare);
        uri = null;
        prepared = false;
        playing = false;
    }

    public boolean isPlaying() {
        return prepared && playing;
    }
}
