/*
 * A vertical layout with one centred grey text line and 40dp of padding above and below. The text
 * starts as a fixed default until setEmptyViewHint replaces it.
 */
package com.elnenix.ok99.ui.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown by a list with no items: a centred hint text (setEmptyViewHint).
 */
public class EmptyView extends LinearLayout {

    private final TextView mHint;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 40dp, e.g. 120 px at density 3.
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mHint = new TextView(context);
        mHint.setGravity(Gravity.CENTER);
        mHint.setTextColor(Color.parseColor("#999999"));
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mHint.setText("暂无数据");
        addView(mHint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Fills the width when added without params; params passed to a parent's addView replace
        // these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setEmptyViewHint(String hint) {
        mHint.setText(hint);
    }
}
