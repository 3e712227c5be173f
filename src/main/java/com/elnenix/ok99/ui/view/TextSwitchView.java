/*
 * Cycles a TextSwitcher through a string array on a timer. mSwitchTask advances mIndex modulo the
 * array length, sets the text (which plays the slide animations) and reposts itself through
 * scheduleNext. scheduleNext always removes any pending post first, so at most one switch is
 * queued. The timer runs only while the view is attached, holds more than one text and has a
 * positive still time.
 */
package com.elnenix.ok99.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line notice ticker: shows the texts of setResources in turn, each for the time given to
 * setTextStillTime, scrolling the next one in from below. next_a() is the index of the text
 * now shown.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private String[] mResources = new String[0];
    private int mIndex;
    private long mStillTime = 3000;
    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mResources.length > 1) {
                // Example: with three texts the index goes 0, 1, 2, 0.
                mIndex = (mIndex + 1) % mResources.length;
                setText(mResources[mIndex]);
            }
            scheduleNext();
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Offsets are fractions of the view's own height: the incoming text moves up from one
        // height below, and the outgoing one moves to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // Slide length in milliseconds, separate from the still time.
        animation.setDuration(400);
        return animation;
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * Replaces the texts and shows the first one.
     */
    public void setResources(String[] resources) {
        // A null array behaves as an empty one and leaves the view blank.
        mResources = resources == null ? new String[0] : resources;
        mIndex = 0;
        // setCurrentText changes the text without the slide animation and does not reschedule the
        // timer.
        setCurrentText(mResources.length > 0 ? mResources[0] : "");
    }

    /**
     * How long each text stays, in milliseconds; (re)starts the rotation.
     */
    public void setTextStillTime(long time) {
        mStillTime = time;
        scheduleNext();
    }

    /**
     * Index of the text now shown.
     */
    public int next_a() {
        return mIndex;
    }

    private void scheduleNext() {
        removeCallbacks(mSwitchTask);
        // Fewer than two texts, or a zero or negative still time, stops the rotation.
        if (mResources.length > 1 && mStillTime > 0) {
            postDelayed(mSwitchTask, mStillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending posts are removed so no switch runs while detached; onAttachedToWindow restarts
        // the timer.
        removeCallbacks(mSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }
}
