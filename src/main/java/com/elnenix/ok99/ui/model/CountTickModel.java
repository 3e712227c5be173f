/*
 * Drives a one-second countdown on a TextView, writing the remaining time in one of the FORMAT
 * constants with an optional prefix. startTick disables the view and starts the timer, and each
 * tick updates the text and currentMillis. When the timer finishes or cancelTick is called, the
 * view shows the finish text and is re-enabled. Only a natural finish notifies the
 * OnFinishListener.
 */
package com.elnenix.ok99.ui.model;

import android.text.TextUtils;
import android.widget.TextView;

import cn.finalteam.toolsfinal.CountDownTimer;

import java.util.Locale;

public class CountTickModel extends BaseModel {

    public static final String FORMAT_SECOND = "%1$ss";
    public static final String FORMAT_MINUTE = "%1$s:%2$s";
    public static final String FORMAT_HOUR = "%1$s:%2$s:%3$s";
    public static final String FORMAT_HOUR_WAIT_PAY = "待支付(%1$s:%2$s:%3$s)";
    public static final String FORMAT_HOUR_WAIT_PAY_CLIP = "待支付(%1$s:%2$s)";
    public static final long COUNT_DOWN_TICK_ONE_SECOND = 1000;
    public static final long COUNT_DOWN_TOTAL_ONE_MINUTE = 60000;// 60s
    public static final long COUNT_DOWN_TOTAL_FIVE_MINUTE = 300000;// 5分钟

    protected TextView mTextView;
    private String mTickText;
    private String mFinishText;
    private String mFormat;
    CountDownTimer countDownTimer;
    private long currentMillis;
    OnFinishListener listener;

    public CountTickModel(TextView tv, String format, String tickText, String finishText) {
        this(tv, COUNT_DOWN_TOTAL_ONE_MINUTE, format, tickText, finishText);
    }

    /**
     * @param tv
     * @param interval   总时长 ms
     * @param format     格式
     * @param tickText   计数过程显示的文字 前缀
     * @param finishText 计数完成后显示的文字
     */
    public CountTickModel(TextView tv, long interval, String format, String tickText, String finishText) {
        // The timer is built with a 1-second tick before the format is set, which works because no
        // tick fires until startTick; an empty format falls back to FORMAT_HOUR.
        this(tv, interval, COUNT_DOWN_TICK_ONE_SECOND);
        mFormat = TextUtils.isEmpty(format) ? FORMAT_HOUR : format;
        this.mTickText = tickText;
        this.mFinishText = finishText;
    }

    /**
     * @param textView
     * @param duration 总时长
     * @param tick     度量毫秒数
     */
    private CountTickModel(TextView textView, long duration, long tick) {
        this.mTextView = textView;

        countDownTimer = new CountDownTimer(duration, tick) {
            @Override
            public void onTick(long l) {
                CountTickModel.this.onTick(l);
                // Stores the remaining milliseconds after updating the text, so getCurrentMillis
                // reports the last tick and stays 0 before the first one.
                currentMillis = l;
            }

            @Override
            public void onFinish() {
                CountTickModel.this.onFinish();
            }
        };
    }

    public void onTick(long l) {
        String time = secondToTimeStr(l, mFormat);
        String text;
        if (!TextUtils.isEmpty(mTickText)) {
            text = mTickText + time;
        } else {
            text = time;
        }
        mTextView.setText(text);
    }

    public void onFinish() {
        mTextView.setText(mFinishText);
        mTextView.setEnabled(true);
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void startTick() {
        mTextView.setEnabled(false);
        countDownTimer.start();
    }

    public void cancelTick() {
        // Cancelling does not go through onFinish, so the listener is not notified.
        countDownTimer.cancel();
        mTextView.setText(mFinishText);
        mTextView.setEnabled(true);
    }

    /**
     * 毫秒数转成时间
     */
    private String secondToTimeStr(long ms, String format) {
        // Truncates to whole seconds and splits them into hours, minutes and seconds. For example,
        // 3725000 ms gives 3725 s and 62 minutes, so hour "01", minute "02" and second 3725 - 3600
        // - 120 = 5, "05".
        long total = ms / 1000;
        String[] time = new String[3];
        if (total <= 0) {
            time[0] = "00";
            time[1] = "00";
            time[2] = "00";
        } else {
            long minute = total / 60;
            // Below one hour the hour field stays "00", e.g. 59000 ms gives "00", "00", "59".
            if (minute < 60) {
                time[0] = "00";
                time[1] = unitFormat(minute);
                long second = total % 60;
                time[2] = unitFormat(second);
            } else {
                long hour = minute / 60;
                time[0] = unitFormat(hour);
                minute = minute % 60;
                time[1] = unitFormat(minute);
                long second = total - hour * 3600 - minute * 60;
                time[2] = unitFormat(second);
            }
        }
        // The format is matched by string equality against the constants. Minute-only formats drop
        // the hour, so 3725000 ms with FORMAT_MINUTE shows "02:05", and any unknown format is
        // treated as FORMAT_HOUR.
        if (TextUtils.equals(FORMAT_SECOND, format)) {
            return String.format(Locale.getDefault(), FORMAT_SECOND, time[2]);
        } else if (TextUtils.equals(FORMAT_MINUTE, format)) {
            return String.format(Locale.getDefault(), FORMAT_MINUTE, time[1], time[2]);
        } else if (TextUtils.equals(FORMAT_HOUR, format)) {
            return String.format(Locale.getDefault(), FORMAT_HOUR, time[0], time[1], time[2]);
        } else if (TextUtils.equals(FORMAT_HOUR_WAIT_PAY, format)) {
            return String.format(Locale.getDefault(), FORMAT_HOUR_WAIT_PAY, time[0], time[1], time[2]);
        } else if (TextUtils.equals(FORMAT_HOUR_WAIT_PAY_CLIP, format)) {
            return String.format(Locale.getDefault(), FORMAT_HOUR_WAIT_PAY_CLIP, time[1], time[2]);
        } else {
            return String.format(Locale.getDefault(), FORMAT_HOUR, time[0], time[1], time[2]);
        }
    }

    private String unitFormat(long i) {
        // Pads 0 to 9 to two digits and leaves larger values unchanged, so 100 hours prints as
        // "100".
        if (i >= 0 && i < 10) {
            return "0" + Long.toString(i);
        } else {
            return "" + i;
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }


    public long getCurrentMillis() {
        return currentMillis;
    }
}
