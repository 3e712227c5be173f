/*
 * Stand-in for Aurora IMUI's PullToRefreshLayout: a ViewGroup around one content view (from the layout) with a
 * header view (setHeaderView) hidden above it. Pulling down while the content is scrolled to its top drags the
 * header in; releasing after the whole header shows starts a refresh (PtrUIHandlers told, then
 * PtrHandler.onRefreshBegin). refreshComplete() ends it, after at least the loading minimum time, and the header
 * slides back up over the close duration. With pinned content only the header moves.
 */
package cn.jiguang.imui.messages.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PullToRefreshLayout extends ViewGroup {

    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final int touchSlop;
    private View header;
    private PtrHandler ptrHandler;
    private int loadingMinTime = 500;
    private int durationToCloseHeader = 1000;
    private boolean pinContent;
    private boolean refreshing;
    private long refreshStart;
    private int offset;
    private float downY;
    private boolean dragging;
    private ValueAnimator closing;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public void setLoadingMinTime(int millis) {
        loadingMinTime = millis;
    }

    public void setDurationToCloseHeader(int millis) {
        durationToCloseHeader = millis;
    }

    public void setPinContent(boolean pinContent) {
        this.pinContent = pinContent;
        requestLayout();
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    public void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
            } else if (!checkLayoutParams(params)) {
                params = generateLayoutParams(params);
            }
            addView(view, params);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Opens the header and starts a refresh, as a full pull does. */
    public void autoRefresh() {
        if (!refreshing) {
            for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
                handler.onUIRefreshPrepare(this);
            }
            // The header jumps straight to full height here, where the library's autoRefresh
            // scrolls it open with an animation.
            beginRefresh();
        }
    }

    /** Ends the refresh: the header closes once the loading minimum time since the start has passed. */
    public void refreshComplete() {
        if (!refreshing) {
            return;
        }
        long wait = Math.max(0, loadingMinTime - (SystemClock.uptimeMillis() - refreshStart));
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    refreshing = false;
                    for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
                        handler.onUIRefreshComplete(PullToRefreshLayout.this);
                    }
                    closeHeader(durationToCloseHeader);
                }
            }
        }, wait);
    }

    private void beginRefresh() {
        refreshing = true;
        refreshStart = SystemClock.uptimeMillis();
        setOffset(headerHeight());
        for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIRefreshBegin(this);
        }
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void closeHeader(int duration) {
        if (closing != null) {
            closing.cancel();
        }
        closing = ValueAnimator.ofInt(offset, 0);
        closing.setDuration(Math.max(0, duration));
        closing.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        closing.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                closing = null;
                setOffset(0);
                for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
                    handler.onUIReset(PullToRefreshLayout.this);
                }
            }
        });
        closing.start();
    }

    private void setOffset(int value) {
        offset = value;
        for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
            handler.onUIPositionChange(this, offset, headerHeight());
        }
        requestLayout();
        invalidate();
    }

    private int headerHeight() {
        return header == null ? 0 : header.getMeasuredHeight();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (header == null || refreshing || closing != null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (!dragging && ev.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                    for (PtrUIHandler handler : new ArrayList<>(uiHandlers)) {
                        handler.onUIRefreshPrepare(this);
                    }
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && header != null && !refreshing;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's way, at most twice the header.
                setOffset((int) Math.max(0, Math.min((ev.getY() - downY) / 2, 2 * headerHeight())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Here a refresh starts once the whole header shows; by default the library asks
                // for 1.2 times the header height.
                if (headerHeight() > 0 && offset >= headerHeight()) {
                    beginRefresh();
                } else {
                    closeHeader(durationToCloseHeader / 2);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
            if (child != header) {
                height = Math.max(height, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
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
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + params.leftMargin;
            int childTop;
            if (child == header) {
                childTop = top + params.topMargin + offset - child.getMeasuredHeight();
            } else {
                childTop = top + params.topMargin + (pinContent ? 0 : offset);
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
