/*
 * Adds a tap-to-clear icon to a text field. The constructor picks and sizes the icon; then both
 * the text watcher and focus changes call updateClearIcon, which puts the icon in the right
 * compound-drawable slot only while the field has focus and text. onTouchEvent treats a finger
 * lifted over that slot as a clear request, so it only needs to check whether the slot is filled.
 */
package com.elnenix.ok99.ui.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear button at its end, shown while it has focus and text; a tap on the
 * button empties the field. The button is the layout's drawableRight/drawableEnd, else the
 * platform's clear icon.
 */
public class ClearEditText extends EditText {

    /**
     * Kept even while hidden, because updateClearIcon takes it out of the compound drawables. Its
     * bounds are set once in the constructor, since setCompoundDrawables uses the bounds a
     * drawable already has.
     */
    private Drawable mClearDrawable;
    /**
     * Mirrors focus as reported to onFocusChanged, so updateClearIcon can be called from the text
     * watcher too.
     */
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right slot; if it is empty, the relative array's index 2 (end) is tried.
        Drawable[] drawables = getCompoundDrawables();
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            mClearDrawable = getCompoundDrawablesRelative()[2];
        }
        if (mClearDrawable == null) {
            mClearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            // 20dp square, e.g. 40x40 px at density 2.
            mClearDrawable.setBounds(0, 0, size, size);
        } else if (mClearDrawable.getBounds().isEmpty()) {
            // A drawable from the layout may have no bounds yet; without them it would draw with
            // zero size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Normally false at construction, so the icon starts hidden.
        mHasFocus = hasFocus();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText("") from onTouchEvent, which hides the
                // icon again.
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        mHasFocus = focused;
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean visible = mHasFocus && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts, and only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // getTotalPaddingRight includes the icon width, so the hit area runs from the icon's
            // left edge to the plain padding. Example: width 300, padding 10, icon 40 gives left
            // 250, right 290.
            int left = getWidth() - getTotalPaddingRight();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
