// Stand-in for GalleryFinal's ILogger: its warning log, written to android.util.Log.
package cn.finalteam.galleryfinal.utils;

import android.util.Log;

public class ILogger {

    public static void w(String tag, String msg) {
        Log.w(tag, msg == null ? "null" : msg);
    }
}
