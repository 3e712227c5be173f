/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's SimpleClickListener: an item touch listener that
 * watches single taps on a RecyclerView whose adapter is a BaseQuickAdapter. A tap on a shown child
 * whose id is in the row holder's child-click ids is a child click; any other tap on a row is an item
 * click. The touch stream is only watched, never taken, so the rows' own views still get it.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Only single taps are reported, whereas the library's listener also reports long presses on rows
 * and children (onItemLongClick, onItemChildLongClick) and sets the pressed state on the touched
 * view, neither of which this stub does.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onTap(e);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(MotionEvent e) {
        RecyclerView rv = recyclerView;
        if (rv == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null) {
            return;
        }
        RecyclerView.ViewHolder vh = rv.getChildViewHolder(row);
        if (!(vh instanceof BaseViewHolder) || vh.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) {
            return;
        }
        int position = vh.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) vh;
        Rect rect = new Rect();
        for (Integer id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            rect.set(0, 0, child.getWidth(), child.getHeight());
            rv.offsetDescendantRectToMyCoords(child, rect);
            if (rect.contains((int) e.getX(), (int) e.getY())) {
                onItemChildClick(adapter, child, position);
                return;
            }
        }
        onItemClick(adapter, row, position);
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
