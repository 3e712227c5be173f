/*
 * Groups UI helpers for dialing, location settings, GPS checks, indicator dots and underlined
 * text. The singleton holds no state, so each call depends only on the context or view passed to
 * it.
 */
package com.elnenix.ok99.ui.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.utils.SizeUtils;

public class PublicModel extends BaseModel {
    /**
     * Created lazily by getIntance under double-checked locking.
     */
    public static PublicModel publicModel;

    public static PublicModel getIntance() {
        if (publicModel == null) {
            synchronized (PublicModel.class) {
                if (publicModel == null) {
                    publicModel = new PublicModel();
                }
            }
        }
        return publicModel;
    }

    /**
     * 打开系统拨号界面
     *
     * @param context context
     */
    public void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills the number into the dialer and does not place the call.
        Intent myIntentDial = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        context.startActivity(myIntentDial);
    }

    public void callPhone(Fragment context, String phone) {
        Intent myIntentDial = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        context.startActivity(myIntentDial);
    }

    /**
     * 跳转系统权限界面，启用GPS
     *
     * @param context context
     */
    public void openGPS(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // settings screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // The location settings activity may not be found.
            // In that case show the general settings.
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    public boolean isGpsOpen(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as GPS off.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * * 动化显示底部点的个数
     *
     * @param context 上下文
     * @param num     要显示的点的个数
     */
    public void addDot(Context context, LinearLayout layout, int res, int num) {
        int dotSize = SizeUtils.dp2px(context, 3.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);

        // The margin is half the dot on each side, so neighbours sit one dot apart. With dotSize
        // 6px each side gets 3px and the gap is 6px; with 5px, integer division gives 2 and a 4px
        // gap.
        params.setMargins(dotSize / 2, 0, dotSize / 2, 0);// 设置左右两个点之间间距
        // 添加底部点
        for (int i = 0; i < num; i++) {
            // 根据图片的数量进行适配
            View point = new View(context);
            point.setBackgroundResource(res);
            // Dots are appended after any existing children, all sharing one params object; num of
            // zero or less adds none.
            layout.addView(point, params);
        }
    }

    public void addUnderline(TextView textView) {
        // startNum 0 underlines the whole text.
        addUnderline(textView, 0);
    }

    public void addUnderline(TextView textView, int startNum) {
        String hint = textView.getText().toString();
        SpannableString spannableString = new SpannableString(hint);

        UnderlineSpan underlineSpan = new UnderlineSpan();

        // A start at or past the end restarts at 0. For "Hello", startNum 2 underlines "llo" and
        // startNum 7 underlines all of it; empty text gives an empty span.
        spannableString.setSpan(underlineSpan, startNum >= spannableString.length() ? 0 : startNum, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // toString drops any earlier spans, so only the new underline remains on the text.
        textView.setText(spannableString);
    }
}
