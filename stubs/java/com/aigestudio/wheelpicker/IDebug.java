/*
 * Stand-in for WheelPicker's IDebug: switches a picker's debug drawing on or off.
 */
package com.aigestudio.wheelpicker;

public interface IDebug {

    void setDebug(boolean isDebug);
}
