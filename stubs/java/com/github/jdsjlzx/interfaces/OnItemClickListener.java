/*
 * Stand-in for LRecyclerView's OnItemClickListener: a click on a row of an LRecyclerViewAdapter,
 * with the row's position in the wrapped (inner) adapter.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
