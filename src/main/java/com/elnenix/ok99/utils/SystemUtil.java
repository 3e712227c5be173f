/*
 * Reads device and system facts straight from Locale, Build and TelephonyManager; nothing is
 * cached, so each call reads afresh.
 */
package com.elnenix.ok99.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Device facts for diagnostics.
 */
public class SystemUtil {

    private SystemUtil() {
    }

    public static String getSystemLanguage() {
        // Gives only the language code, such as "zh" or "en", without the country.
        return Locale.getDefault().getLanguage();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getPRODUCT() {
        return Build.PRODUCT;
    }

    /**
     * The device id, or "" when the system does not give it (no permission, or Android 10+).
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getIMEI(Context context) {
        // Any failure yields "", the same as a missing service or id; one example is a
        // SecurityException when the phone-state permission is missing.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
