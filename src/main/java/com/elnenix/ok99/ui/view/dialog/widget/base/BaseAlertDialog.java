/*
 * Shared alert layout for NormalDialog and MaterialDialog, built on BaseDialog with the self-type
 * T so every fluent setter returns the subclass. onCreateView builds an empty frame of title,
 * content, a separator line and a button row, and keeps references to them. setUiBeforShow fills
 * them from the fields and rebuilds the button row from scratch each time. Subclasses choose the
 * layout through mBtnFillRow and mContentGravity in their constructors.
 */
package com.elnenix.ok99.ui.view.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;

/**
 * A centred alert: an optional title, the content text and a row of btnNum buttons. Button i
 * shows btnText[i] and calls listener i of setOnBtnClickL (null is allowed); the dialog is then
 * dismissed, since the listeners have no handle on it.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {

    /**
     * Defaults to the platform alert title string; hidden when null or empty.
     */
    protected String mTitle;
    protected boolean mTitleShow = true;
    protected String mContent;
    protected int mContentGravity = Gravity.CENTER_VERTICAL;
    /**
     * Two buttons by default; btnNum accepts only 1 to 3.
     */
    protected int mBtnNum = 2;
    /**
     * A shorter array, or null entries, fall back to the default texts in buttonText.
     */
    protected String[] mBtnTexts = new String[0];
    /**
     * Matched to buttons by index; a missing entry means that button only dismisses the dialog.
     */
    protected OnBtnClickL[] mBtnClickLs = new OnBtnClickL[0];
    /** True: buttons share the row equally; false: they sit at the right end. */
    protected boolean mBtnFillRow = true;
    protected int mBtnTextColor = Color.parseColor("#1E88E5");

    protected TextView mTvTitle;
    protected TextView mTvContent;
    protected LinearLayout mLlBtns;

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
        mTitle = context.getString(android.R.string.dialog_alert_title);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(5));
        root.setBackground(bg);

        mTvTitle = new TextView(mContext);
        mTvTitle.setTextColor(Color.parseColor("#222222"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setPadding(dp2px(20), dp2px(16), dp2px(20), 0);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvContent = new TextView(mContext);
        mTvContent.setTextColor(Color.parseColor("#383838"));
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvContent.setMinHeight(dp2px(60));
        mTvContent.setPadding(dp2px(20), dp2px(16), dp2px(20), dp2px(16));
        root.addView(mTvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // A 1-pixel separator above the buttons.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mLlBtns = new LinearLayout(mContext);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);
        // The button row has a fixed height of 45 dp.
        root.addView(mLlBtns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp2px(45)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(mTitleShow && !TextUtils.isEmpty(mTitle) ? View.VISIBLE : View.GONE);
        mTvContent.setText(mContent);
        mTvContent.setGravity(mContentGravity);

        // Clearing first stops a repeated call from adding a second set of buttons.
        mLlBtns.removeAllViews();
        // Fill mode centres the buttons; otherwise they gather at the end of the row.
        mLlBtns.setGravity(mBtnFillRow ? Gravity.CENTER : Gravity.END | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < mBtnNum; i++) {
            // In fill mode a 1-pixel divider goes before every button but the first, so three
            // buttons give button, line, button, line, button.
            if (i > 0 && mBtnFillRow) {
                View divider = new View(mContext);
                divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
                mLlBtns.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setTextColor(mBtnTextColor);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            btn.setText(buttonText(i));
            // Captured as a final local so each click handler keeps its own listener; an index
            // beyond the array gets null.
            final OnBtnClickL listener = i < mBtnClickLs.length ? mBtnClickLs[i] : null;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBtnClick();
                    }
                    // Dismisses after the listener runs, and also when there is no listener.
                    dismiss();
                }
            });
            // Width 0 with weight 1 gives each button an equal share of the row; otherwise each
            // button takes its text width plus the 16 dp side padding set below.
            LinearLayout.LayoutParams lp = mBtnFillRow
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!mBtnFillRow) {
                btn.setPadding(dp2px(16), 0, dp2px(16), 0);
            }
            mLlBtns.addView(btn, lp);
        }
    }

    /**
     * The given text, else cancel for the first of several buttons and OK for the others.
     */
    private String buttonText(int index) {
        // Examples: two buttons with no texts read cancel then OK, and a single button reads OK.
        // btnText("Later") with two buttons gives Later then OK.
        if (index < mBtnTexts.length && mBtnTexts[index] != null) {
            return mBtnTexts[index];
        }
        return mContext.getString(index == 0 && mBtnNum > 1 ? android.R.string.cancel : android.R.string.ok);
    }

    @SuppressWarnings("unchecked")
    public T isTitleShow(boolean isTitleShow) {
        mTitleShow = isTitleShow;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T content(String content) {
        mContent = content;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T contentGravity(int gravity) {
        mContentGravity = gravity;
        return (T) this;
    }

    /**
     * Number of buttons, 1 to 3.
     */
    @SuppressWarnings("unchecked")
    public T btnNum(int btnNum) {
        // Values outside 1 to 3 are ignored and the previous count is kept.
        if (btnNum >= 1 && btnNum <= 3) {
            mBtnNum = btnNum;
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnText(String... btnTexts) {
        // A null array resets to no texts, so every button uses its default.
        mBtnTexts = btnTexts == null ? new String[0] : btnTexts;
        return (T) this;
    }

    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // Listeners are taken by position; a null array clears them all.
        mBtnClickLs = onBtnClickLs == null ? new OnBtnClickL[0] : onBtnClickLs;
    }
}
