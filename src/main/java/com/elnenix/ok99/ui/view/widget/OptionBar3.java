/*
 * Builds a single horizontal settings row from XML attributes: an optional leading icon, a main
 * label, a secondary label that takes up the remaining width, an optional unread badge and an
 * optional trailing icon. The constructor reads every attribute into fields first and only then
 * builds the children, so init depends on obtainAttributes having run. Which optional children
 * exist is fixed at construction time. After that, callers can only change the two texts and show
 * or hide the badge.
 */
package com.elnenix.ok99.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.view.etable.utils.UnreadMsgUtils;

/**
 * Clipping is turned off for both the children and the padding, so a badge or icon drawn beyond
 * its bounds is not cut off.
 */
public class OptionBar3 extends LinearLayout {

    private TextView sub;
    private TextView content;
    private MsgView msgView;

    /**
     * Kept so that dp2px and sp2px can reach display metrics; obtainAttributes calls them before
     * init runs.
     */
    private Context mContext;
    private Drawable mBarIcon;
    private Drawable mBarNextIcon;
    private float mBarIconMargin;
    private CharSequence mBarContentText;
    private int mBarContentTextColor;
    private float mBarContentTextSize;
    private float mBarContentMargin;
    private CharSequence mBarSubText;
    private float mBarSubMargin;
    /**
     * Read once from XML; msgView is created only when this is true, so showMsg is a no-op on bars
     * built without it.
     */
    private boolean mBarHasMsg;
    private float mBarNextMargin;

    public OptionBar3(Context context) {
        this(context, null);
    }

    public OptionBar3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionBar3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setClipChildren(false);
        setClipToPadding(false);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        obtainAttributes(context, attrs);
        init(context);
    }

    /**
     * Dimensions come back in pixels, and the defaults are converted to pixels to match, so a
     * missing margin becomes 15dp (41px at density 2.75) and a missing text size becomes 14sp.
     * Recycling the TypedArray at the end means it must not be read after that.
     */
    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OptionBar);
        mBarIcon = ta.getDrawable(5);
        mBarIconMargin = ta.getDimension(6, dp2px(15));
        mBarContentText = ta.getText(0);
        mBarContentTextColor = ta.getColor(1, Color.parseColor("#666666"));
        mBarContentTextSize = ta.getDimension(3, sp2px(14));
        mBarContentMargin = ta.getDimension(2, dp2px(15));
        mBarSubText = ta.getText(9);
        mBarSubMargin = ta.getDimension(10, dp2px(15));
        mBarHasMsg = ta.getBoolean(4, false);
        mBarNextIcon = ta.getDrawable(7);
        mBarNextMargin = ta.getDimension(8, dp2px(15));
        ta.recycle();
    }

    private void init(Context context) {
        if (mBarIcon != null) {
            ImageView icon = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Each child carries only a left margin from its own attribute, which spaces the
            // children apart; the float pixel values are cut down to int here.
            lp.setMargins((int) mBarIconMargin, 0, 0, 0);
            icon.setLayoutParams(lp);
            icon.setImageDrawable(mBarIcon);
            addView(icon);
        }

        content = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins((int) mBarContentMargin, 0, 0, 0);
        content.setTextColor(mBarContentTextColor);
        // PX units are used because mBarContentTextSize is already in pixels; passing SP here
        // would scale it a second time.
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBarContentTextSize);
        content.setLayoutParams(lp);
        content.setText(mBarContentText);
        addView(content);

        sub = new TextView(context);
        // Width 0 with weight 1 makes this label fill all remaining space, which pushes the badge
        // and the trailing icon to the right end of the row.
        lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins((int) mBarSubMargin, 0, 0, 0);
        sub.setTextColor(Color.parseColor("#888888"));
        sub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        sub.setLayoutParams(lp);
        sub.setText(mBarSubText);
        addView(sub);

        if (mBarHasMsg) {
            msgView = new MsgView(context);
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The badge gets only an 8dp right margin, so it sits just before the trailing icon.
            lp.setMargins(0, 0, dp2px(8), 0);
            msgView.setGravity(Gravity.CENTER);
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.5f);
            msgView.setBackgroundColor(Color.parseColor("#FFFD481F"));
            msgView.setTextColor(Color.WHITE);
            msgView.setIsRadiusHalfHeight(true);
            msgView.setLayoutParams(lp);
            addView(msgView);
        }

        if (mBarNextIcon != null) {
            ImageView right = new ImageView(context);
            lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The same margin is applied on both sides, so the trailing icon is also inset from
            // the bar's right edge.
            lp.setMargins((int) mBarNextMargin, 0, (int) mBarNextMargin, 0);
            right.setLayoutParams(lp);
            right.setImageDrawable(mBarNextIcon);
            addView(right);
        }
    }

    /**
     * The text is saved to the field even though content always exists after construction; the
     * null check only guards calls made before init has run.
     */
    public void setContent(CharSequence content) {
        mBarContentText = content;
        if (this.content != null) {
            this.content.setText(mBarContentText);
        }
    }

    public void setSubText(CharSequence sub) {
        mBarSubText = sub;
        if (this.sub != null) {
            this.sub.setText(mBarSubText);
        }
    }

    /**
     * Silently does nothing unless the bar was built with the badge enabled; the count is handed
     * to UnreadMsgUtils, which decides how it is shown.
     */
    public void showMsg(int num) {
        if (mBarHasMsg && msgView != null) {
            UnreadMsgUtils.show(msgView, num);
        }
    }

    /**
     * Simply passes a count of 0 to showMsg; how that is displayed is up to UnreadMsgUtils.show.
     */
    public void showMsgDot() {
        showMsg(0);
    }

    /**
     * GONE removes the badge from layout, so the weighted secondary label widens into its space
     * until the badge is shown again.
     */
    public void hideMsg() {
        if (msgView != null) {
            msgView.setVisibility(View.GONE);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel, for example 15dp at density 2.0
     * gives 30.5, which becomes 30.
     */
    protected int dp2px(float dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    protected int sp2px(float sp) {
        float scale = mContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
