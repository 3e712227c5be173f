// Stand-in for ExoMedia's VideoControlsSeekListener: true from a method means it handled the seek.
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsSeekListener {

    boolean onSeekStarted();

    boolean onSeekEnded(long seekTime);
}
