// Stand-in for Vitamio's MediaController: a FrameLayout shown with show()/show(timeout) (hidden again
// after the timeout when it is > 0) and hidden with hide(). It has no playback buttons of its own.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

    private static final int DEFAULT_TIMEOUT = 3000;

    private boolean showing;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public MediaController(Context context) {
        super(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    public void show(int timeout) {
        showing = true;
        setVisibility(VISIBLE);
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        showing = false;
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return showing;
    }
}
