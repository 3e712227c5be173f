/*
 * Stand-in for toolsfinal's ApkUtils: opens the system installer for a downloaded APK file.
 */
package cn.finalteam.toolsfinal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public class ApkUtils {

    public static void install(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer, or (Android 7+) a file: URI refused.
            Log.w("ApkUtils", "cannot open installer for " + apkFile, e);
        }
    }
}
