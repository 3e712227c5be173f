/*
 * Fills a triangle across the view's full bounds in the set color, pointing up for Gravity.TOP or
 * down for Gravity.BOTTOM. setColor and setGravity redraw through invalidate.
 */
package com.elnenix.ok99.ui.view.dialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * Triangle View
 */
public class TriangleView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();

    private int mColor;
    private int mGravity;

    public TriangleView(Context context) {
        super(context);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.mColor = color;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.mGravity = gravity;
        invalidate();
    }

    public int getColor() {
        return this.mColor;
    }

    public int getGravity() {
        return this.mGravity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getWidth();
        int y = getHeight();
        mPaint.setColor(mColor);
        // The path is rebuilt on each draw from the current size. For any gravity other than TOP
        // or BOTTOM it stays empty and nothing is drawn.
        mPath.reset();

        if (mGravity == Gravity.TOP) {
            // Apex at the top middle: for 20x10 the points are (10,0), (0,10) and (20,10). x/2 is
            // integer division, so a width of 21 also puts the apex at 10.
            mPath.moveTo(x / 2, 0);
            mPath.lineTo(0, y);
            mPath.lineTo(x, y);
            mPath.close();
        } else if (mGravity == Gravity.BOTTOM) {
            mPath.moveTo(0, 0);
            mPath.lineTo(x, 0);
            mPath.lineTo(x / 2, y);
            mPath.close();
        }
        canvas.drawPath(mPath, mPaint);
    }
}
