// Stand-in for ExoMedia's VideoControlsButtonListener: true means the press was handled.
package com.devbrackets.android.exomedia.listener;

/**
 * The library's listener also has previous, next, rewind and fast-forward callbacks, which this
 * stub leaves out.
 */
public interface VideoControlsButtonListener {

    boolean onPlayPauseClicked();
}
