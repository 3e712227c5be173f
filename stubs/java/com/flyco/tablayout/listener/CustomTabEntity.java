/*
 * Stand-in for FlycoTabLayout's CustomTabEntity: one tab of a CommonTabLayout (title and the icon
 * resources for the selected and unselected states).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
