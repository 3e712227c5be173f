/*
 * Stand-in for Aurora IMUI's DisplayUtil: dp to pixels for the screen's density.
 */
package cn.jiguang.imui.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
