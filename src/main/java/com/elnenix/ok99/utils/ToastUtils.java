/*
 * Shows toasts through one shared Toast kept in sToast. The public show methods resolve the
 * context through context(), then run the showing step at once on the main thread or post it to
 * sHandler from other threads, so sToast is only touched on the main thread. Calling init early
 * sets the context and skips the reflective lookup.
 */
package com.elnenix.ok99.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts from any thread, always on the main thread, one at a time (a new toast replaces the shown
 * one). The application context comes from {@link #init(Context)}; until someone calls it, it is
 * looked up once from com.elnenix.ok99.app.EApplication.getInstance() (by name, so this class
 * does not depend on the application class).
 */
public class ToastUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by init or by the lookup in context(); while it stays null, toasts are silently dropped.
     */
    private static Context sContext;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Context context) {
        // Keeping the application context rather than the one passed means an Activity is not held
        // after it ends.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static Context context() {
        // If the lookup fails or gives something that is not a Context, sContext stays null and
        // the next call tries again.
        if (sContext == null) {
            try {
                Object app = Class.forName("com.elnenix.ok99.app.EApplication").getMethod("getInstance").invoke(null);
                if (app instanceof Context) {
                    sContext = (Context) app;
                }
            } catch (Exception e) {
                LogUtils.w("ToastUtils: no application context: " + e);
            }
        }
        return sContext;
    }

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(resId, Toast.LENGTH_LONG);
    }

    private static void show(int resId, int duration) {
        Context context = context();
        if (context != null) {
            show(context.getString(resId), duration);
        }
    }

    public static void show(final String text, final int duration) {
        final Context context = context();
        // A null text is dropped rather than shown.
        if (context == null || text == null) {
            return;
        }
        Runnable showing = new Runnable() {
            @Override
            public void run() {
                // Cancelling the previous toast first means a fast series of messages shows only
                // the newest.
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(context, text, duration);
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showing.run();
        } else {
            sHandler.post(showing);
        }
    }
}
