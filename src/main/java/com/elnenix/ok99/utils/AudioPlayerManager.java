/*
 * Keeps one static MediaPlayer in sPlayer. playSound releases the previous player before starting,
 * and both the error listener and failed starts call release, so at most one clip is active.
 * Completion does not release the player; the next playSound or an explicit release does.
 * getDuration uses its own short-lived player and never touches sPlayer, while getDuration_Long
 * only parses text.
 */
package com.elnenix.ok99.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * Plays one chat voice clip at a time and gives clip lengths in seconds (the unit the chat bubbles
 * show).
 */
public class AudioPlayerManager {

    private static MediaPlayer sPlayer;

    private AudioPlayerManager() {
    }

    /**
     * Plays the file or URL, stopping any clip still playing. With speaker false the clip goes to
     * the earpiece (voice-call stream) instead of the loudspeaker.
     */
    public static void playSound(Context context, String path, boolean speaker, MediaPlayer.OnCompletionListener listener) {
        // Runs even for an empty path, so an empty path just stops what is playing.
        release();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        // Stored before preparing, so release() in the error paths frees this player.
        sPlayer = player;
        try {
            // The stream type must be set before prepare to take effect.
            player.setAudioStreamType(speaker ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
            player.setOnCompletionListener(listener);
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.w("AudioPlayerManager: cannot play (" + what + "," + extra + ")");
                    release();
                    // Returning true marks the error as handled, so the completion listener is not
                    // called.
                    return true;
                }
            });
            player.setDataSource(path);
            // prepare() is synchronous; for a URL it blocks the calling thread until enough data
            // is loaded.
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtils.w("AudioPlayerManager: cannot play " + path + ": " + e);
            release();
        }
    }

    public static void release() {
        if (sPlayer != null) {
            try {
                sPlayer.release();
            } catch (Exception ignored) {
            }
            // Cleared even if release threw, so the next playSound starts fresh.
            sPlayer = null;
        }
    }

    /**
     * A duration text in seconds ("7", "7.4", " 12 ") as whole seconds, rounded; 0 when empty or not
     * a number.
     */
    public static long getDuration_Long(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return 0L;
        }
        try {
            // Math.round rounds half up: "7.4" gives 7 and "7.5" gives 8.
            return Math.round(Double.parseDouble(seconds.trim()));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The length in seconds (rounded up) of the media at the path or URL, found by preparing it;
     * 0 when it cannot be read.
     */
    public static long getDuration(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0L;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.prepare();
            int ms = player.getDuration();
            // Rounds up to whole seconds: 7000 ms gives 7 and 7001 ms gives 8. A non-positive
            // length, reported when it is unknown, gives 0.
            return ms <= 0 ? 0L : (ms + 999) / 1000;
        } catch (Exception e) {
            LogUtils.w("AudioPlayerManager: no duration for " + url + ": " + e);
            return 0L;
        } finally {
            // Runs after the return value is computed, so the player is freed on success and on
            // failure.
            player.release();
        }
    }
}
