/*
 * Implements a swipe-to-reveal row by scrolling the view itself. onMeasure sizes the row to the
 * first child and totals the others into menuWidth. onLayout places all children side by side, so
 * the menu lies past the right edge. The scroll position, clamped by scrollTo to 0..menuWidth,
 * decides how much of the menu shows. onInterceptTouchEvent decides whether to take a gesture from
 * the children, onTouchEvent drags the row, and the Scroller with computeScroll settles it. The
 * static sOpened links all instances, so opening one row closes the previous one.
 */
package com.elnenix.ok99.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is the content (full width) and whose other children are menu
 * buttons laid out to its right; dragging the row to the left reveals them. A release past half
 * the menu width, or a fast fling, opens the menu; otherwise it closes again. Only one row is
 * open at a time: touching another row closes the open one, and in iOS mode that touch does
 * nothing else. Tapping the content of an open row just closes it.
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * Duration in milliseconds of every open or close animation.
     */
    private static final int SETTLE_MS = 250;
    /**
     * Fling threshold in pixels per second, matching computeCurrentVelocity(1000).
     */
    private static final int FLING_VELOCITY = 1000;

    /**
     * The row whose menu is open or opening, shared by every instance; smoothClose and detaching
     * clear it.
     */
    private static SwipeMenuView sOpened;

    private final int touchSlop;
    private final Scroller scroller;
    /**
     * Obtained on the first event onTouchEvent sees and recycled when the gesture ends, so it only
     * holds the current gesture.
     */
    private VelocityTracker velocityTracker;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True once a horizontal move passed the touch slop; from then on, moves scroll the row.
     */
    private boolean dragging;
    /**
     * True for a gesture that, in iOS mode, only closed another row; all its events are swallowed
     * until it ends.
     */
    private boolean blocked;
    private boolean ios = true;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        setClickable(true);
    }

    /**
     * In iOS mode (the default) a touch on another row while a menu is open only closes that menu.
     */
    public void setIos(boolean ios) {
        this.ios = ios;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (i == 0) {
                contentWidth = child.getMeasuredWidth();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The row is as wide as the content alone; leaving out menuWidth keeps the buttons outside
        // the visible area until the row is scrolled.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int measuredHeight = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, measuredHeight);
        int innerHeight = measuredHeight - getPaddingTop() - getPaddingBottom();
        // Second pass: menu buttons whose height differs from the row's inner height are measured
        // again at that height, so each button spans the full row.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != innerHeight) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Content 360 wide and two 80-wide buttons give lefts of 0, 360 and 440 (plus
            // padding), and menuWidth is 160.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                blocked = false;
                // A new gesture stops any running settle animation, so the finger takes the row
                // where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // Touching a different row while one is open closes that row; in iOS mode this row
                // also takes the whole gesture, so its children get nothing.
                if (sOpened != null && sOpened != this) {
                    sOpened.smoothClose();
                    if (ios) {
                        blocked = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (blocked) {
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a move past the touch slop that is more horizontal than vertical is taken
                // from the children, so vertical list scrolling and taps on children still work.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev.getX());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // On an open row, a touch that began left of width minus scrollX (on the content
                // still in view) closes the row and never reaches the content; touches on the
                // buttons pass through.
                if (getScrollX() > 0 && downX < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return blocked;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) {
            // Stops a parent such as a list from taking over the gesture once the row is being
            // dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (blocked) {
            // The swallowed gesture is reset when it ends, so the next one is handled normally.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                blocked = false;
            }
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    // Moving the finger left makes lastX minus x positive and scrolls the menu in;
                    // scrollBy goes through scrollTo, so the drag stops at 0 and at menuWidth.
                    scrollBy((int) (lastX - ev.getX()), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    // The row opens on a leftward fling faster than 1000 px/s, or when it is past
                    // half the menu and not flung right. With menuWidth 160, a release at 90 with
                    // velocity 300 opens; a release at 90 with velocity 1500 closes.
                    if (vx < -FLING_VELOCITY || (vx <= FLING_VELOCITY && getScrollX() > menuWidth / 2)) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    dragging = false;
                } else if (action == MotionEvent.ACTION_UP && getScrollX() == 0) {
                    performClick();
                } else if (action == MotionEvent.ACTION_UP && downX < getWidth() - getScrollX()) {
                    smoothClose();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, whether from a drag, the Scroller or detaching, is clamped here to
        // 0..menuWidth.
        super.scrollTo(Math.max(0, Math.min(x, menuWidth)), y);
    }

    public void smoothOpen() {
        if (sOpened != null && sOpened != this) {
            sOpened.smoothClose();
        }
        sOpened = this;
        // Animates from the current position to menuWidth; computeScroll applies each step.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, SETTLE_MS);
        invalidate();
    }

    public void smoothClose() {
        if (sOpened == this) {
            sOpened = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, SETTLE_MS);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame takes the Scroller's next position and invalidates again until the animation
        // ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        if (sOpened == this) {
            sOpened = null;
        }
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
