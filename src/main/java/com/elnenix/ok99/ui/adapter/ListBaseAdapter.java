/*
 * Keeps the rows in mDataList and inflates getLayoutId() once for each new view holder. Binding is
 * passed to the subclass's onBindItemHolder, and the row count is the list size. addAll tells
 * RecyclerView only about the inserted range; clear redraws everything.
 */
package com.elnenix.ok99.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: subclasses give the row layout and bind a row.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    private final LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the row the parent's layout params, while
        // RecyclerView itself adds the view.
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live list. A caller that changes it directly must call a notify method itself.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Appends the items; null adds nothing.
     */
    public void addAll(Collection<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mDataList.size();
        mDataList.addAll(list);
        // start is the old size, so adding 3 items to 5 inserts positions 5 through 7.
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
