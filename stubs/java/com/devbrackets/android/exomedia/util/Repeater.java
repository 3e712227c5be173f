// Stand-in for ExoMedia's Repeater: calls its listener on the main thread every delay milliseconds
// between start() and stop().
package com.devbrackets.android.exomedia.util;

import android.os.Handler;
import android.os.Looper;

public class Repeater {

    public interface RepeatListener {
        void onRepeat();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This stub fixes the delay at 200 ms and has no setter; the library's Repeater defaults to
     * about 33 ms and lets callers change it.
     */
    private long repeaterDelay = 200;
    private RepeatListener listener;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (listener != null) {
                listener.onRepeat();
            }
            handler.postDelayed(this, repeaterDelay);
        }
    };

    public void setRepeatListener(RepeatListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, repeaterDelay);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
