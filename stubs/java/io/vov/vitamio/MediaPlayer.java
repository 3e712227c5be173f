// Stand-in for Vitamio's MediaPlayer: the constants and listener interfaces the app's video screen
// uses. No media is played here; the stand-in VideoView hands one to its prepared listener.
package io.vov.vitamio;

public class MediaPlayer {

    public static final int VIDEOQUALITY_HIGH = 16;

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    private float playbackSpeed = 1.0f;

    /**
     * This only stores the speed and nothing reads it, whereas Vitamio's player changes the
     * playback rate.
     */
    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }
}
