/*
 * Logcat helpers that never pass a null message to Log, and work out a tag from the stack when
 * none is given.
 */
package com.elnenix.ok99.utils;

import android.util.Log;

/**
 * Logcat helpers. The one-argument forms log under the tag of the calling class.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "ok99";

    private LogUtils() {
    }

    private static String tag() {
        // The first frame outside LogUtils is the caller, since public methods call tag()
        // directly.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement element : trace) {
            String name = element.getClassName();
            if (!name.equals(LogUtils.class.getName())) {
                // "com.x.MainActivity$1" gives "MainActivity"; inner > 0 keeps a name that starts
                // with '$' whole.
                String simple = name.substring(name.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        // Only reached if every frame belongs to LogUtils.
        return DEFAULT_TAG;
    }

    private static String text(String msg) {
        // A null message is logged as the text "null".
        return msg == null ? "null" : msg;
    }

    public static void v(String msg) {
        Log.v(tag(), text(msg));
    }

    public static void d(String msg) {
        Log.d(tag(), text(msg));
    }

    public static void i(String msg) {
        Log.i(tag(), text(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, text(msg));
    }

    public static void w(String msg) {
        Log.w(tag(), text(msg));
    }

    public static void e(String msg) {
        Log.e(tag(), text(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, text(msg));
    }
}
