/*
 * Converts dp to pixels using the screen density of the given context.
 */
package com.elnenix.ok99.utils;

import android.content.Context;

public class SizeUtils {

    private SizeUtils() {
    }

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 15dp at density 1.5 is 22.5, which gives
        // 23.
        return (int) (dpValue * scale + 0.5f);
    }
}
