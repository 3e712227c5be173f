/*
 * Each request ends in the host's PermissionCallbacks: at once when everything is already granted,
 * otherwise after the system's answer or the rationale dialog. No state is kept between calls.
 */
package com.elnenix.ok99.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: check, ask (after a rationale dialog when the system suggests one), hand the
 * answer to the host's PermissionCallbacks, and send the user to the app's settings once a
 * permission is permanently denied. Hosts are activities or support fragments.
 */
public class PermissionsInternal {

    /**
     * Told the outcome of a request. The host activity (or fragment) implements it and passes
     * onRequestPermissionsResult on to {@link #onRequestPermissionsResult}.
     */
    public interface PermissionCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms);

        /**
         * Either call is skipped when its list is empty, so a partly granted request gets both.
         */
        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private PermissionsInternal() {
    }

    /**
     * Whether every one of the permissions is granted (always true before Android 6).
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // An empty perms array passes the loop and counts as granted.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. When the system says the user should first be told why, the
     * rationale dialog is shown and its OK button asks.
     */
    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        Activity activity = activityOf(host);
        // A fragment not yet attached has no activity, so the request is dropped with no callback.
        if (activity == null) {
            return;
        }
        if (hasPermissions(activity, perms)) {
            // The host then receives onPermissionsGranted synchronously, inside this call, and no
            // system dialog appears.
            notifyAlreadyGranted(host, requestCode, perms);
            return;
        }
        // True when any permission, even one already granted, has a rationale; the dialog is given
        // requestCode and perms to ask with.
        if (shouldShowRationale(host, perms)) {
            PermissionDialogControl.getInstance().showRationaleDialog(activity, rationale, null, null, requestCode, perms);
        } else {
            executePermissionsRequest(host, perms, requestCode);
        }
    }

    /**
     * Asks the system for the permissions now; the answer comes to the host's
     * onRequestPermissionsResult.
     */
    public static void executePermissionsRequest(Object host, String[] perms, int requestCode) {
        // A fragment asks through its own requestPermissions so the answer reaches that fragment's
        // onRequestPermissionsResult; a host of any other type gets no request and no answer.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        }
    }

    /**
     * Sorts the answer into granted and denied permissions and tells every receiver that
     * implements PermissionCallbacks (granted first).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Missing results count as denied, so an empty grantResults marks every permission
            // denied. Example: [CAMERA, RECORD_AUDIO] with [0, -1] gives granted [CAMERA] and
            // denied [RECORD_AUDIO].
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Receivers that do not implement PermissionCallbacks are skipped; all receivers share the
        // same two list objects, so one that changes them changes what later ones see.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * After a denial: whether the user ticked "don't ask again" for one of them (the system no
     * longer suggests a rationale for a permission that is still denied).
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        for (String perm : perms) {
            // Before a permission was ever asked for, the rationale flag is also false, so calling
            // this before any denial can report true; below Android 6 it always returns false.
            if (!hasPermissions(activity, perm) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Explains why the permission is needed and offers to open the app's system settings page.
     */
    public static void showSettingsDialog(Activity activity, String rationale, int positiveRes, int negativeRes, int requestCode) {
        // positiveRes and negativeRes are string resource ids, resolved here.
        PermissionDialogControl.getInstance().showAppSettingsDialog(activity, rationale,
                activity.getString(positiveRes), activity.getString(negativeRes), requestCode);
    }

    private static boolean shouldShowRationale(Object host, String[] perms) {
        for (String perm : perms) {
            // Callers reach this only after activityOf found an activity, so a non-fragment host
            // is an Activity here.
            boolean show = host instanceof Fragment
                    ? ((Fragment) host).shouldShowRequestPermissionRationale(perm)
                    : ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
            if (show) {
                return true;
            }
        }
        return false;
    }

    private static void notifyAlreadyGranted(Object host, int requestCode, String[] perms) {
        int[] results = new int[perms.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        // Going through onRequestPermissionsResult gives the host the same callback it would get
        // from the system, with only the host as receiver.
        onRequestPermissionsResult(requestCode, perms, results, host);
    }

    private static Activity activityOf(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        // Any other host type yields null, which requestPermissions treats as nothing to do.
        return null;
    }
}
