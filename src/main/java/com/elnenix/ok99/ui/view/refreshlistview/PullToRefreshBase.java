package com.elnenix.ok99.ui.view.refreshlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout wrapping a scrollable view (the "refreshable view") between a header and a
 * footer. Dragging down at the top of the content (modes PULL_FROM_START and BOTH) or up at its
 * end (PULL_FROM_END and BOTH) past a threshold starts a refresh: the header or footer stays
 * open and OnRefreshListener2.onPullDownToRefresh / onPullUpToRefresh is called.
 * setRefreshing starts a pull-down refresh from code; onRefreshComplete closes the header and
 * footer again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean canPullDown() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullUp() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING_DOWN = 3;
    private static final int STATE_REFRESHING_UP = 4;

    private static final String TEXT_PULL_DOWN = "下拉刷新";
    private static final String TEXT_PULL_UP = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在加载…";

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mThreshold;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private int mState = STATE_IDLE;
    private float mDownY;
    private boolean mDragging;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);

        mHeader = createIndicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mFooter = createIndicator(context);
        addView(mHeader, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Creates the wrapped view; called once from the constructor.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the wrapped view shows its first item fully (so a drag down may pull the header).
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * Whether the wrapped view shows its last item fully (so a drag up may pull the footer).
     */
    protected abstract boolean isReadyForPullEnd();

    private TextView createIndicator(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#888888"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final boolean isRefreshing() {
        return mState == STATE_REFRESHING_DOWN || mState == STATE_REFRESHING_UP;
    }

    /**
     * Starts a pull-down refresh from code, in every mode but DISABLED: the listener's
     * onPullDownToRefresh is called. With showHeader the header opens while it runs.
     * Ignored while a refresh is running.
     */
    public final void setRefreshing(boolean showHeader) {
        if (isRefreshing() || mMode == Mode.DISABLED) {
            return;
        }
        setIndicatorHeight(mFooter, 0);
        setIndicatorHeight(mHeader, showHeader ? mThreshold : 0);
        startRefresh(STATE_REFRESHING_DOWN);
    }

    /**
     * Ends the running refresh (or a drag) and closes the header and footer.
     */
    public final void onRefreshComplete() {
        mState = STATE_IDLE;
        mDragging = false;
        setIndicatorHeight(mHeader, 0);
        setIndicatorHeight(mFooter, 0);
    }

    private void startRefresh(int state) {
        mState = state;
        TextView indicator = state == STATE_REFRESHING_DOWN ? mHeader : mFooter;
        indicator.setText(TEXT_REFRESHING);
        if (mListener != null) {
            if (state == STATE_REFRESHING_DOWN) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }

    private void setIndicatorHeight(TextView indicator, int height) {
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            indicator.setLayoutParams(lp);
        }
    }

    private boolean canPull() {
        return !isRefreshing() && (mMode.canPullDown() || mMode.canPullUp());
    }

    /**
     * Starts a drag once the finger has moved past the touch slop towards an open end.
     */
    private void checkDragStart(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && mMode.canPullDown() && isReadyForPullStart()) {
            mState = STATE_PULL_DOWN;
            mDragging = true;
        } else if (dy < -mTouchSlop && mMode.canPullUp() && isReadyForPullEnd()) {
            mState = STATE_PULL_UP;
            mDragging = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            checkDragStart(ev.getY());
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canPull()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Reached when no child took the touch (an empty list): keep the gesture here.
            mDownY = event.getY();
            mDragging = false;
            return true;
        }
        if (!mDragging) {
            if (action == MotionEvent.ACTION_MOVE) {
                checkDragStart(event.getY());
            }
            if (!mDragging) {
                return true;
            }
        }
        float distance = Math.abs(event.getY() - mDownY) / 2f;
        boolean pullDown = mState == STATE_PULL_DOWN;
        TextView indicator = pullDown ? mHeader : mFooter;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                setIndicatorHeight(indicator, (int) distance);
                indicator.setText(distance >= mThreshold ? TEXT_RELEASE : (pullDown ? TEXT_PULL_DOWN : TEXT_PULL_UP));
                break;
            case MotionEvent.ACTION_UP:
                mDragging = false;
                if (distance >= mThreshold) {
                    setIndicatorHeight(indicator, mThreshold);
                    startRefresh(pullDown ? STATE_REFRESHING_DOWN : STATE_REFRESHING_UP);
                } else {
                    onRefreshComplete();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                break;
            default:
                break;
        }
        return true;
    }
}
