/*
 * The sender flag is fixed when the holder is made, and RecyclerView reuses holders only within a
 * view type, so sent and received messages need different view types.
 */
package com.elnenix.ok99.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of a custom chat bubble holder: a RecyclerView holder that knows whether it shows the user's own messages.
 * T is the message type it shows.
 */
public abstract class MyViewHolder<T> extends RecyclerView.ViewHolder {

    protected boolean mIsSender;

    public MyViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.mIsSender = isSender;
    }

    public boolean isSender() {
        return mIsSender;
    }
}
