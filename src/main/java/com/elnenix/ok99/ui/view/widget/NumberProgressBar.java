/*
 * Draws a progress line from 0 to 100: a thicker reached segment, then the "N%" label right after
 * it, then a thinner grey remainder. setProgress clamps the value and requests a redraw. onMeasure
 * asks only for the label's height. onDraw lays out the three parts left to right inside the
 * padding.
 */
package com.elnenix.ok99.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar (0 to 100) with the percentage written at the end of the reached
 * part.
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mReachedPaint.setColor(Color.parseColor("#FF3D7F"));
        mUnreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        mTextPaint.setColor(Color.parseColor("#FF3D7F"));
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Clamps to 0..MAX: -5 becomes 0 and 130 becomes 100.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The taller of the text line and 2dp, plus vertical padding; resolveSize lets an exact
        // height from the parent win.
        int height = (int) (Math.max(mTextPaint.descent() - mTextPaint.ascent(), 2 * mDensity)
                + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "%";
        float textWidth = mTextPaint.measureText(text);
        float gap = 3 * mDensity;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barHeight = 1.5f * mDensity;
        // Room left for the bar after the label and both gaps, so the label still fits at 100%.
        // Example: width 300, no padding, text 30, gap 6 gives 258, so 50% ends at 129.
        float available = right - left - textWidth - 2 * gap;
        float reachedEnd = left + available * mProgress / MAX;
        if (mProgress > 0) {
            // The reached bar spans barHeight on each side of centre (3dp tall), twice the
            // unreached bar's 1.5dp.
            canvas.drawRect(left, centerY - barHeight, reachedEnd, centerY + barHeight, mReachedPaint);
        }
        // At 0 there is no reached segment and the label starts at the left edge.
        float textStart = mProgress > 0 ? reachedEnd + gap : left;
        // Shifts by half of ascent plus descent so the glyphs are centred vertically on centerY.
        float baseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, textStart, baseline, mTextPaint);
        float unreachedStart = textStart + textWidth + gap;
        // At 100, unreachedStart equals right exactly, so no grey part is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, mUnreachedPaint);
        }
    }
}
