/*
 * Stand-in for toolsfinal's CountDownTimer: counts down on the main thread, calling onTick every
 * interval and onFinish at the end (the platform's android.os.CountDownTimer does the work).
 */
package cn.finalteam.toolsfinal;

public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
