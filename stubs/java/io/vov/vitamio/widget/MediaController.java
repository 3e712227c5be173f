// Stand-in for Vitamio's MediaController: a FrameLayout shown with show()/show(timeout) (hidden again
// after the timeout when it is > 0) and hidden with hide(). Its one button plays the VideoView that
// set it as its controller when paused and pauses it when playing; the button reads 播放 or 暂停.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

    private static final int DEFAULT_TIMEOUT = 3000;

    private boolean showing;
    private VideoView player;
    private final Button playPause;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playPause = new Button(context);
        playPause.setText("播放");
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                show();
            }
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    /**
     * This takes the VideoView itself, not Vitamio's MediaPlayerControl interface, and is
     * package-private, so only VideoView.setMediaController attaches a player.
     */
    void setMediaPlayer(VideoView player) {
        this.player = player;
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    public void show(int timeout) {
        showing = true;
        playPause.setText(player != null && player.isPlaying() ? "暂停" : "播放");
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
