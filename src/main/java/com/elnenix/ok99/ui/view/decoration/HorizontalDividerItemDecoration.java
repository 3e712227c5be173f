/*
 * Draws solid horizontal lines between RecyclerView rows. A Builder collects the colour,
 * thickness, first and last flags and an optional MarginProvider, and build passes them to the
 * private constructor, after which they never change. For each row, getItemOffsets reserves mSize
 * pixels above or below it. onDraw, which runs before the rows are drawn, paints a rectangle into
 * that same gap. hasBottomDivider is the rule both methods share, so the reserved space and the
 * drawn line always match.
 */
package com.elnenix.ok99.ui.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal divider lines between the items of a vertical list: below every item but the last,
 * plus above the first with showFirstDivider and below the last with showLastDivider. The
 * space for each line is reserved as an item offset, and the line is drawn in it, inset by the
 * MarginProvider's margins for that item's position.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Lets each row's line be shortened from either side, in pixels, by position.
     */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final boolean mShowFirst;
    private final boolean mShowLast;
    private final MarginProvider mMarginProvider;

    private HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mSize = builder.mSize;
        mShowFirst = builder.mShowFirst;
        mShowLast = builder.mShowLast;
        mMarginProvider = builder.mMarginProvider;
    }

    /**
     * Example with five items: positions 0 to 3 always get a line, and position 4 gets one only
     * with showLastDivider. A list without an adapter counts as empty, so no position qualifies.
     */
    private boolean hasBottomDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        return position < count - 1 || (mShowLast && position == count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position get no extra space.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only the first row can get space above it.
        int top = mShowFirst && position == 0 ? mSize : 0;
        int bottom = hasBottomDivider(position, parent) ? mSize : 0;
        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A zero size or the fully transparent colour would draw nothing, so the loop is skipped.
        if (mSize <= 0 || mPaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        // Only rows that currently have a view are visited.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The line spans the list's content width between its horizontal paddings, before any
            // margins are applied.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            if (mMarginProvider != null) {
                left += mMarginProvider.dividerLeftMargin(position, parent);
                right -= mMarginProvider.dividerRightMargin(position, parent);
            }
            // Adding the translation keeps the lines attached to rows that are moving during an
            // item animation.
            int ty = (int) child.getTranslationY();
            if (mShowFirst && position == 0) {
                int bottom = child.getTop() + ty;
                // The top line fills the offset reserved above the first row and ends at that
                // row's top edge.
                c.drawRect(left, bottom - mSize, right, bottom, mPaint);
            }
            if (hasBottomDivider(position, parent)) {
                // The bottom line starts at the row's bottom edge and fills the offset set by
                // getItemOffsets.
                int top = child.getBottom() + ty;
                c.drawRect(left, top, right, top + mSize, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mColor = Color.parseColor("#DDDDDD");
        private int mSize = 1;
        private boolean mShowFirst;
        private boolean mShowLast;
        private MarginProvider mMarginProvider;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        /**
         * Line thickness in pixels.
         */
        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public Builder sizeResId(int sizeResId) {
            // Reads a dimension resource and converts it to whole pixels.
            mSize = mContext.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        public Builder showFirstDivider() {
            mShowFirst = true;
            return this;
        }

        public Builder showLastDivider() {
            mShowLast = true;
            return this;
        }

        public Builder marginProvider(MarginProvider provider) {
            mMarginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
