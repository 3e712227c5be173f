/*
 * Shows a single image over the lock screen and wakes the display when it appears. It wakes the
 * display again when it receives a new intent while the screen is off. Tapping the image closes
 * it.
 */
package com.elnenix.ok99.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elnenix.ok99.R;

public class LockActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These window flags let it appear above the keyguard, dismiss a non-secure keyguard and
        // switch the screen on. They are set before setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_lock);

        // Cast without a null check, so activity_lock must contain R.id.imageView.
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);
        if (!pm.isScreenOn()) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire. Releasing at once means the
            // lock only triggers the wake-up and does not keep the screen on.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wl.acquire();
            wl.release();
        }
    }
}
