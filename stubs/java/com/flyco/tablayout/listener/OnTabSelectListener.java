/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener: a tap on another tab, or on the current one again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
