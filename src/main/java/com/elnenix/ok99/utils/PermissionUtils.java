/*
 * Checks the camera permission; when it is missing, starts the system request, whose answer the
 * activity receives in onRequestPermissionsResult under REQUEST_CAMERA.
 */
package com.elnenix.ok99.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    public static final int REQUEST_CAMERA = 1102;

    private PermissionUtils() {
    }

    /**
     * Whether the camera may be used; when not, asks the user for it (the caller tries again later).
     */
    public static boolean checkCamerPeimission(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous, so false here means "not yet", not "refused".
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        return false;
    }
}
