/*
 * Stand-in for LRecyclerView's OnLoadMoreListener: told when LRecyclerView is scrolled to its end.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
