/*
 * Stand-in for FlycoTabLayout's MsgView: a TextView badge whose background colour is drawn as a
 * rounded shape, fully rounded (radius half its height) when setIsRadiusHalfHeight(true).
 */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class MsgView extends TextView {

    private final GradientDrawable mShape = new GradientDrawable();
    private int mBackgroundColor = Color.TRANSPARENT;
    private boolean mRadiusHalfHeight;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsRadiusHalfHeight(boolean isRadiusHalfHeight) {
        this.mRadiusHalfHeight = isRadiusHalfHeight;
        updateShape();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.mBackgroundColor = color;
        updateShape();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShape();
    }

    private void updateShape() {
        mShape.setColor(mBackgroundColor);
        mShape.setCornerRadius(mRadiusHalfHeight ? getHeight() / 2f : 0f);
        if (getBackground() != mShape) {
            setBackgroundDrawable(mShape);
        } else {
            invalidate();
        }
    }
}
