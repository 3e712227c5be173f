package com.elnenix.ok99.ui.view.etable.utils;

import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

/**
 * Shows an unread badge on a MsgView: a number (99+ above 99), or a small dot for 0 or less.
 */
public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        float density = msgView.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        msgView.setVisibility(View.VISIBLE);
        if (num <= 0) {
            msgView.setText("");
            if (lp != null) {
                lp.width = (int) (8 * density);
                lp.height = (int) (8 * density);
                msgView.setLayoutParams(lp);
            }
            return;
        }
        int padding = (int) (5 * density);
        msgView.setPadding(padding, 0, padding, 0);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = (int) (18 * density);
            msgView.setLayoutParams(lp);
        }
    }
}
