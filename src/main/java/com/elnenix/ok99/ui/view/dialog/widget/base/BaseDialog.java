package com.elnenix.ok99.ui.view.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Base of the app's dialogs. The window fills the screen and is transparent; the view from
 * onCreateView sits in it (centred here, at the bottom for BottomBaseDialog), sized by
 * widthScale/heightScale of the screen. A tap beside that view cancels the dialog when it is
 * cancelable and canceled-on-touch-outside. setUiBeforShow runs every time the dialog starts.
 * Setters return T so calls chain.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    /** The full-window container; a click on it is a touch outside the content. */
    protected LinearLayout mLlTop;
    /** Holds the content view and takes its size from the scales. */
    protected LinearLayout mLlControlHeight;
    /** Where the content sits in the window. */
    protected int mGravity = Gravity.CENTER;

    /** Fraction of the screen width; 0 or less wraps the content. */
    private float mWidthScale = 1f;
    /** Fraction of the screen height; 0 or less wraps the content, 1 fills the window. */
    private float mHeightScale = 0f;
    private boolean mDimEnabled = true;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Creates the content view; called once, when the dialog is first created.
     */
    public abstract View onCreateView();

    /**
     * Fills the content view; called each time the dialog is shown.
     */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLlTop = new LinearLayout(mContext);
        mLlTop.setOrientation(LinearLayout.VERTICAL);
        mLlTop.setGravity(mGravity);
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelable && mCanceledOnTouchOutside) {
                    cancel();
                }
            }
        });

        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        // Clicks inside the content stop here instead of reaching mLlTop.
        mLlControlHeight.setClickable(true);
        View content = onCreateView();
        if (content != null) {
            mLlControlHeight.addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mHeightScale > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mLlTop.addView(mLlControlHeight);

        setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (mDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        setUiBeforShow();

        int width = mWidthScale > 0 ? (int) (mDisplayMetrics.widthPixels * mWidthScale)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height;
        if (mHeightScale <= 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (mHeightScale >= 1) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            height = (int) (mDisplayMetrics.heightPixels * mHeightScale);
        }
        mLlControlHeight.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        onContentShown(mLlControlHeight);
    }

    /**
     * Hook for subclasses to animate the content once it is laid out for showing.
     */
    protected void onContentShown(View content) {
    }

    @Override
    public void setCancelable(boolean flag) {
        mCancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        if (cancel) {
            mCancelable = true;
        }
        super.setCanceledOnTouchOutside(cancel);
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return (T) this;
    }

    /**
     * Whether the screen behind the dialog is dimmed (default true).
     */
    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) (dp * mDisplayMetrics.density + 0.5f);
    }
}
