/*
 * Hands the version-name lookup to VersionUtil.getVersion and adds nothing.
 */
package com.elnenix.ok99.utils;

import android.content.Context;

public class AppUtils {

    private AppUtils() {
    }

    public static String getAppVersionName(Context context) {
        return VersionUtil.getVersion(context);
    }
}
