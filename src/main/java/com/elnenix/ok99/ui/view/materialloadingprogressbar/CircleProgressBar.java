package com.elnenix.ok99.ui.view.materialloadingprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An indeterminate spinner: an arc turning round, its colour cycling through the scheme
 * colours, optionally on a white disc (setCircleBackgroundEnabled).
 */
public class CircleProgressBar extends ImageView {

    private static final long TURN_MS = 1200;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private int[] mColors = {Color.parseColor("#1E88E5")};
    private boolean mCircleBackgroundEnabled = true;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackgroundPaint.setColor(Color.WHITE);
    }

    public void setCircleBackgroundEnabled(boolean enabled) {
        mCircleBackgroundEnabled = enabled;
        invalidate();
    }

    public void setColorSchemeColors(int... colors) {
        if (colors != null && colors.length > 0) {
            mColors = colors;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (mCircleBackgroundEnabled) {
            canvas.drawCircle(cx, cy, size / 2f, mBackgroundPaint);
        }
        float stroke = size / 12f;
        float radius = size / 2f - stroke * 2;
        mArcPaint.setStrokeWidth(stroke);
        long now = SystemClock.uptimeMillis();
        long turn = now / TURN_MS;
        float fraction = (now % TURN_MS) / (float) TURN_MS;
        mArcPaint.setColor(mColors[(int) (turn % mColors.length)]);
        mArcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 30 + 240 * (fraction < 0.5f ? fraction * 2 : (1 - fraction) * 2);
        canvas.drawArc(mArcBounds, 360 * fraction * 2 - 90, sweep, false, mArcPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
