package com.elnenix.ok99.ui.view.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A BaseDialog whose content sits at the bottom of the screen at full width and slides in from
 * below when shown, taking innerAnimDuration milliseconds.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    private long mInnerAnimDuration = 350;

    public BottomBaseDialog(Context context) {
        super(context);
        mGravity = Gravity.BOTTOM;
        widthScale(1f);
    }

    @SuppressWarnings("unchecked")
    public T innerAnimDuration(long duration) {
        mInnerAnimDuration = duration;
        return (T) this;
    }

    @Override
    protected void onContentShown(View content) {
        if (mInnerAnimDuration <= 0) {
            return;
        }
        TranslateAnimation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(mInnerAnimDuration);
        content.startAnimation(slideIn);
    }
}
