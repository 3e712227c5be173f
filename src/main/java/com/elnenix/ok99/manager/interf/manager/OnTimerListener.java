/*
 * Periodic callback for managers; TIME_DELAY is the shared interval, 30 * 1000 = 30000.
 */
package com.elnenix.ok99.manager.interf.manager;

/**
 * @desc 定时器时间
 *
 */
public interface OnTimerListener extends BaseManagerInterface {

    long TIME_DELAY = 30 * 1000L;

    void onTimer();

}
