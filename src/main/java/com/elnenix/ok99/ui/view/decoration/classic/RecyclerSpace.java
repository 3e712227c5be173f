/*
 * Spaces RecyclerView rows evenly by giving every row a bottom offset and only the first row a top
 * offset, so neighbouring rows are separated by exactly one gap.
 */
package com.elnenix.ok99.ui.view.decoration.classic;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves an empty gap of the given size in pixels below every item, and above the first one.
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public RecyclerSpace(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row without an adapter position (-1) gets only the bottom gap.
        outRect.set(0, position == 0 ? mSpace : 0, 0, mSpace);
    }
}
