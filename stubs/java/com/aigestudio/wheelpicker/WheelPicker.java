/*
 * Stand-in for WheelPicker's WheelPicker: a vertical wheel of text items (each item's toString).
 * The item in the middle row is the current one. Dragging or flinging turns the wheel, which then
 * snaps to the nearest item; when it comes to rest on another item, OnItemSelectedListener is told.
 * A cyclic wheel wraps around. In debug mode the middle row's bounds are outlined.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View implements IDebug {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Fixed at seven rows in this stub; the library's WheelPicker makes the visible count a
     * setting, through setVisibleItemCount or an XML attribute.
     */
    private static final int VISIBLE_ITEMS = 7;

    private List mData = new ArrayList();
    private OnItemSelectedListener mListener;
    private boolean mCyclic;
    private boolean mDebug;
    private int mCurrentPosition;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    /**
     * Both text colours are fixed in this stub, while the library's WheelPicker lets them be set
     * in code or in XML.
     */
    private final int mTextColor = 0xff888888;
    private final int mSelectedTextColor = 0xff333333;
    private final Scroller mScroller;
    private final int mMinFling;
    private final int mMaxFling;
    private final int mTouchSlop;
    private VelocityTracker mTracker;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private boolean mSettling;
    /** Scroll offset in px; item i is in the middle row at i * mItemHeight. */
    private int mScrollY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only View: this stub reads none of the wheel's own XML attributes and always
     * uses 16sp text, unlike the library's WheelPicker, which takes its text size, colours and
     * visible count from them.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (textSize * 2.2f);
        mLinePaint.setColor(0xffdddddd);
        mLinePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFling = configuration.getScaledMinimumFlingVelocity();
        mMaxFling = configuration.getScaledMaximumFlingVelocity();
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    /** The items; the current position is kept when it still fits, else moved to the last item. */
    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        mScroller.forceFinished(true);
        mSettling = false;
        if (mCurrentPosition > mData.size() - 1) {
            mCurrentPosition = Math.max(0, mData.size() - 1);
        }
        mScrollY = mCurrentPosition * mItemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return mData;
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    /** Puts the item at position in the middle row (no listener call). */
    public void setSelectedItemPosition(int position) {
        position = Math.max(0, Math.min(position, mData.size() - 1));
        mScroller.forceFinished(true);
        mSettling = false;
        mCurrentPosition = position;
        mScrollY = position * mItemHeight;
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.mCyclic = isCyclic;
        invalidate();
    }

    @Override
    public void setDebug(boolean isDebug) {
        this.mDebug = isDebug;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    private int wrap(int index) {
        int n = mData.size();
        return ((index % n) + n) % n;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : mData) {
            width = Math.max(width, mTextPaint.measureText(String.valueOf(item)));
        }
        int wanted = (int) width + mItemHeight + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_ITEMS * mItemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
        int centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
        int top = centerY - mItemHeight / 2;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, mLinePaint);
        canvas.drawLine(getPaddingLeft(), top + mItemHeight, getWidth() - getPaddingRight(), top + mItemHeight, mLinePaint);
        if (mDebug) {
            Paint debug = new Paint();
            debug.setStyle(Paint.Style.STROKE);
            debug.setColor(Color.RED);
            canvas.drawRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + mItemHeight, debug);
        }
        if (mData.isEmpty()) {
            return;
        }
        int center = Math.round(mScrollY / (float) mItemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        for (int i = center - half; i <= center + half; i++) {
            if (!mCyclic && (i < 0 || i >= mData.size())) {
                continue;
            }
            int offset = i * mItemHeight - mScrollY;
            mTextPaint.setColor(i == center ? mSelectedTextColor : mTextColor);
            float fade = 1f - Math.min(1f, Math.abs(offset) / (float) (half * mItemHeight));
            mTextPaint.setAlpha((int) (255 * (0.3f + 0.7f * fade)));
            canvas.drawText(String.valueOf(mData.get(mCyclic ? wrap(i) : i)), centerX, centerY + offset + baseline, mTextPaint);
        }
    }

    private int minScroll() {
        return mCyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxScroll() {
        return mCyclic ? Integer.MAX_VALUE / 2 : Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    private int snap(int scrollY) {
        int snapped = Math.round(scrollY / (float) mItemHeight) * mItemHeight;
        return Math.max(minScroll(), Math.min(maxScroll(), snapped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                mSettling = false;
                mLastY = mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                mScrollY -= (int) (event.getY() - mLastY);
                mScrollY = Math.max(minScroll(), Math.min(maxScroll(), mScrollY));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int target;
                mTracker.computeCurrentVelocity(1000, mMaxFling);
                int velocity = (int) mTracker.getYVelocity();
                if (!mDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap on a row above or below the middle one turns the wheel to it.
                    int centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
                    int rows = Math.round((event.getY() - centerY) / mItemHeight);
                    target = snap(mScrollY + rows * mItemHeight);
                    performClick();
                } else if (Math.abs(velocity) > mMinFling) {
                    mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, minScroll(), maxScroll());
                    target = snap(mScroller.getFinalY());
                    mScroller.forceFinished(true);
                } else {
                    target = snap(mScrollY);
                }
                mScroller.startScroll(0, mScrollY, 0, target - mScrollY, 300);
                mSettling = true;
                mTracker.recycle();
                mTracker = null;
                invalidate();
                break;
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (!mSettling) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        mSettling = false;
        mScrollY = snap(mScroller.getFinalY());
        int position = Math.round(mScrollY / (float) mItemHeight);
        if (mCyclic) {
            position = wrap(position);
            mScrollY = position * mItemHeight;
        }
        invalidate();
        if (position != mCurrentPosition) {
            mCurrentPosition = position;
            onItemSelected(position);
        }
    }

    /** Called when the wheel comes to rest on another item; tells the listener. */
    protected void onItemSelected(int position) {
        if (mListener != null) {
            mListener.onItemSelected(this, mData.get(position), position);
        }
    }
}
