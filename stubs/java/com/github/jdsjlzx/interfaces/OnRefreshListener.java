/*
 * Stand-in for LRecyclerView's OnRefreshListener: told when LRecyclerView starts a refresh (pull or refresh()).
 */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {

    void onRefresh();
}
