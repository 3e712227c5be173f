/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's OnItemClickListener: an item touch listener
 * (see SimpleClickListener) reporting taps on a row outside its child-click views.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
