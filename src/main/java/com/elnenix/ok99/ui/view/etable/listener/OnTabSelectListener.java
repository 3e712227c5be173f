package com.elnenix.ok99.ui.view.etable.listener;

/**
 * Told by SegmentTabLayout when the user taps a tab: onTabSelect for a newly selected tab,
 * onTabReselect for the tab already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
