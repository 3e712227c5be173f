/*
 * Extends TitleBar with an optional close icon at the left that is created lazily. A click on it
 * notifies OnTitleCloseClickListener and then also runs TitleBar's back/finish behavior. The icon
 * is created either from an XML drawable during construction, through the overridden
 * obtainAttributes, or later through setCloseIcon. Hiding and showing switch between INVISIBLE and
 * VISIBLE, so the icon keeps its space in the bar.
 */
package com.elnenix.ok99.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.elnenix.ok99.R;

public class TitleCloseBar extends TitleBar implements View.OnClickListener {

    protected OnTitleCloseClickListener listener;
    protected ImageView mTitleCloseView;

    public TitleCloseBar(Context context) {
        super(context);
    }

    public TitleCloseBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleCloseBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void obtainAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        super.obtainAttributes(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        Drawable close = ta.getDrawable(0);
        if (close != null) {
            setCloseIcon(close);
        }
        ta.recycle();
    }

    /**
     * A non-null drawable creates the view if needed. A null drawable creates nothing, but it
     * clears the image of a view that already exists.
     */
    public void setCloseIcon(@Nullable Drawable close) {
        if (close != null) {
            ensureCloseView();
        }
        if (mTitleCloseView != null) {
            mTitleCloseView.setImageDrawable(close);
            mTitleCloseView.setOnClickListener(this);
        }
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        // After notifying the listener, the call always falls through to TitleBar.onClick, so a
        // close tap also hides the keyboard and backs out of or finishes the activity.
        if (v == mTitleCloseView && listener != null) {
            listener.onClose(v);
        }
        super.onClick(v);
    }

    public void ensureCloseView() {
        if (mTitleCloseView == null) {
            Context context = getContext();
            mTitleCloseView = new ImageView(context);
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);
            mTitleCloseView.setLayoutParams(lp);
            addView(mTitleCloseView);
        }
    }

    public void hideCloseView() {
        // Changes visibility only from VISIBLE, and uses INVISIBLE so that the centered title does
        // not shift.
        if (mTitleCloseView != null && mTitleCloseView.getVisibility() == VISIBLE) {
            mTitleCloseView.setVisibility(INVISIBLE);
        }
    }

    public void showCloseView() {
        // Changes visibility only from INVISIBLE; a view set to GONE elsewhere stays hidden.
        if (mTitleCloseView != null && mTitleCloseView.getVisibility() == INVISIBLE) {
            mTitleCloseView.setVisibility(VISIBLE);
        }
    }

    public void setOnTitleCloseClickListener(OnTitleCloseClickListener listener) {
        this.listener = listener;
    }

    public interface OnTitleCloseClickListener {

        void onClose(View v);

    }
}
