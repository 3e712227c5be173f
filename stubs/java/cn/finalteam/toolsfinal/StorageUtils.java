/*
 * Stand-in for toolsfinal's StorageUtils: the app's cache folders, on external storage when it is
 * mounted and writable by the app, else in the app's internal cache folder.
 */
package cn.finalteam.toolsfinal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    private static boolean externalUsable(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static File internalCache(Context context) {
        File dir = context.getCacheDir();
        if (dir == null) {
            dir = new File("/data/data/" + context.getPackageName() + "/cache");
        }
        return dir;
    }

    private static File made(File dir, File fallback) {
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        fallback.mkdirs();
        return fallback;
    }

    /** The folder cacheDir at the root of external storage (else the internal cache folder). */
    public static File getOwnCacheDirectory(Context context, String cacheDir) {
        File internal = internalCache(context);
        if (externalUsable(context)) {
            return made(new File(Environment.getExternalStorageDirectory(), cacheDir), internal);
        }
        return made(internal, internal);
    }

    /** The folder dirName in the app's cache folder, external when preferred and usable. */
    public static File getCacheDirectory(Context context, boolean preferExternal, String dirName) {
        File internal = internalCache(context);
        File base = null;
        if (preferExternal && externalUsable(context)) {
            base = context.getExternalCacheDir();
        }
        if (base == null) {
            base = internal;
        }
        return made(new File(base, dirName), new File(internal, dirName));
    }
}
