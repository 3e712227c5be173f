/*
 * Reads the installed versionName and compares version strings. versionComparison splits both
 * strings with parts, turns each piece into a number with number, and compares the pairs left to
 * right until one differs.
 */
package com.elnenix.ok99.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    private VersionUtil() {
    }

    /**
     * The app's versionName, "" when unknown.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"; missing parts
     * count as 0, a leading "v" and non-digits are ignored): 1 when newVersion is newer, -1 when
     * older, 0 when equal.
     */
    public static int versionComparison(String newVersion, String oldVersion) {
        // "v1.10" and "1.9" give [1,10] and [1,9], and 10 > 9 returns 1; "1.0" against "1" returns
        // 0.
        String[] a = parts(newVersion);
        String[] b = parts(oldVersion);
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static String[] parts(String version) {
        if (version == null || version.trim().length() == 0) {
            return new String[0];
        }
        // split drops trailing empty pieces, and an empty middle piece, as in "1..2", counts as 0.
        return version.trim().replaceFirst("^[vV]", "").split("\\.");
    }

    private static long number(String part) {
        // All non-digits are removed, so "2-beta" is 2 but "2b3" is 23.
        String digits = part.replaceAll("\\D", "");
        if (digits.length() == 0) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            // A digit run too long for a long counts as the largest possible part.
            return Long.MAX_VALUE;
        }
    }
}
