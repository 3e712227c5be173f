/*
 * Static helpers only: one reads the platform's status bar height resource, the other sets the
 * status bar colour from Android 5.0 on.
 */
package com.elnenix.ok99.ui.model;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers.
 */
public class SystemBarModel {

    private SystemBarModel() {
    }

    /**
     * The status bar height in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Colours the activity's status bar (Android 5+; older systems keep theirs).
     */
    public static void tintStatusBar(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, and the colour is drawn only with
        // system bar backgrounds enabled.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // color is an ARGB value, not a colour resource id.
        window.setStatusBarColor(color);
    }
}
