/*
 * Lets a RecyclerView adapter supply two levels of header views by creating and binding each kind
 * of holder, and gives a header id and a sub-header id for each position.
 */
package com.elnenix.ok99.ui.view.decoration.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface DoubleHeaderAdapter<H extends RecyclerView.ViewHolder, S extends RecyclerView.ViewHolder> {

    H onCreateHeaderHolder(ViewGroup parent);

    void onBindHeaderHolder(H holder, int position);

    S onCreateSubHeaderHolder(ViewGroup parent);

    void onBindSubHeaderHolder(S holder, int position);

    long getHeaderId(int position);

    long getSubHeaderId(int position);

}
