/*
 * Stand-in for Aurora IMUI's PtrDefaultHeader: the header of a PullToRefreshLayout, a circular arc that grows with
 * the pull and spins, changing through the scheme colors, while refreshing.
 */
package cn.jiguang.imui.messages.ptr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PtrDefaultHeader extends View implements PtrUIHandler {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int[] colors = {Color.GRAY};
    private PullToRefreshLayout frame;
    private float progress;
    private boolean spinning;
    private float angle;
    private int colorIndex;

    public PtrDefaultHeader(Context context) {
        this(context, null);
    }

    public PtrDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColorSchemeColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
            colorIndex = 0;
            invalidate();
        }
    }

    /** The layout this header belongs to. */
    public void setPtrFrameLayout(PullToRefreshLayout frame) {
        this.frame = frame;
    }

    public PullToRefreshLayout getPtrFrameLayout() {
        return frame;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - paint.getStrokeWidth();
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arc.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setColor(colors[colorIndex % colors.length]);
        float sweep = spinning ? 270 : 300 * progress;
        canvas.drawArc(arc, angle - 90, sweep, false, paint);
        if (spinning) {
            angle += 10;
            if (angle >= 360) {
                angle -= 360;
                colorIndex++;
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onUIReset(PullToRefreshLayout frame) {
        spinning = false;
        progress = 0;
        angle = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshPrepare(PullToRefreshLayout frame) {
        spinning = false;
        invalidate();
    }

    @Override
    public void onUIRefreshBegin(PullToRefreshLayout frame) {
        spinning = true;
        invalidate();
    }

    @Override
    public void onUIRefreshComplete(PullToRefreshLayout frame) {
        spinning = false;
        progress = 1;
        invalidate();
    }

    @Override
    public void onUIPositionChange(PullToRefreshLayout frame, int offset, int headerHeight) {
        if (!spinning) {
            progress = headerHeight > 0 ? Math.min(1f, offset / (float) headerHeight) : 0;
            invalidate();
        }
    }
}
