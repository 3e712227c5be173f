/*
 * Builds a Toolbar with a centered TextView title, and its navigation button closes or backs out
 * of the hosting activity. The constructor reads the title attributes through obtainAttributes,
 * which subclasses may override, and then sets this view as the navigation click listener. The
 * title setters send their text to mTitleView rather than to Toolbar's own title. Several setters
 * re-apply the navigation listener, so the default back behavior stays in place after they are
 * called.
 */
package com.elnenix.ok99.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseManagedActivity;
import com.elnenix.ok99.utils.KeyboardUtils;

public class TitleBar extends Toolbar implements View.OnClickListener{


    /**
     * Given in sp; obtainAttributes turns it into pixels before use.
     */
    protected static final float default_title_size  = 16;
    protected static final int   default_title_color = Color.parseColor("#ffffff");

    protected TextView mTitleView;


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is an overridable call made from the constructor, so an override runs before the
        // subclass's own constructor body and field initializers.
        obtainAttributes(context, attrs, defStyleAttr);
        setOnDefaultClick();
    }

    public void obtainAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The default style attribute is passed through, so a theme's toolbarStyle can also supply
        // these title attributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        CharSequence title = ta.getText(1);
        // getDimension returns pixels, which is why initTitleView applies the size in PX units.
        float titleSize = ta.getDimension(3, sp2px(default_title_size));
        int titleColor = ta.getColor(2, default_title_color);
        ta.recycle();
        initTitleView(title, titleSize, titleColor);
    }

    /**
     * Creates the title view only once. Gravity CENTER in the Toolbar's layout params centers it
     * in the bar, independent of the navigation icon.
     */
    protected void buildTextView() {
        if (mTitleView == null) {
            Context context = getContext();
            mTitleView = new TextView(context);
            Toolbar.LayoutParams lp = new Toolbar.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            mTitleView.setLayoutParams(lp);
            addView(mTitleView);
        }
    }

    @Nullable
    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * buildTextView comes first so that the view exists before any property is set on it.
     */
    public void initTitleView(CharSequence title, float titleSize, int titleColor) {
        buildTextView();
        mTitleView.setText(title);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        mTitleView.setTextColor(titleColor);
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        // Chooses what the navigation click does from the context type: a BaseManagedActivity gets
        // onBackClick, any other Activity is finished, and a ContextWrapper is unwrapped through
        // its base contexts until an Activity is found. The soft keyboard is always hidden before
        // acting. If no Activity is found, nothing happens.
        Context context = getContext();
        if (context instanceof BaseManagedActivity) {
            BaseManagedActivity activity = (BaseManagedActivity) context;
            KeyboardUtils.hideSoftInput(activity);
            activity.onBackClick(v);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            KeyboardUtils.hideSoftInput(activity);
            activity.finish();
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            Context base = wrapper.getBaseContext();
            // Walks down through nested wrappers, for example a theme wrapper around the activity,
            // and stops at the first Activity or at a context that is not a wrapper.
            while (!(base instanceof Activity) && base instanceof ContextWrapper) {
                base = ((ContextWrapper) base).getBaseContext();
            }
            if (base instanceof Activity) {
                Activity activity = (Activity) base;
                KeyboardUtils.hideSoftInput(activity);
                activity.finish();
            }
        }
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        // Registers the navigation listener again after the menu listener has been set, so that
        // this view stays the handler for the navigation button.
        super.setOnMenuItemClickListener(listener);
        setOnDefaultClick();
    }

    public void setOnDefaultClick() {
        setNavigationOnClickListener(this);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        setTitle(getContext().getText(resId));
    }

    /**
     * Toolbar's own title is never set here; only the centered mTitleView shows the text.
     */
    @Override
    public void setTitle(CharSequence title) {
        setOnDefaultClick();
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setHint(@StringRes int resId) {
        setHint(getContext().getText(resId));
    }

    public void setHint(CharSequence hint) {
        setOnDefaultClick();
        if (mTitleView != null) {
            // The text is cleared first, because a TextView shows its hint only while its text is
            // empty.
            mTitleView.setText(null);
            mTitleView.setHint(hint);
        }
    }

    public void setTitleTextSize(float size) {
        if (mTitleView != null) {
            // Uses SP units, unlike initTitleView, which applies a pixel size; pass sp values
            // here.
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        if (mTitleView != null) {
            mTitleView.setTextColor(color);
        }
    }

    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        if (mTitleView != null) {
            // Applies the style only to the centered title view, not to Toolbar's built-in title.
            mTitleView.setTextAppearance(context, resId);
        }
    }

    protected int dp2px(float dp) {
        // Adds 0.5 before truncating so that the result rounds to the nearest pixel.
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    protected int sp2px(float sp) {
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5F);
    }
}
