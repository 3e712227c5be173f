/*
 * Shows a fixed-size centred dialog that counts down once a second, then closes itself and calls
 * Listenter.onFinish. showDialog builds the view, styles the window, shows it and schedules
 * TimeCounter. Each tick runs on the Timer's thread and only posts message 0 to mHandler, so the
 * TextView is changed in handleMessage on the handler's thread. When the count reaches 0, message
 * 1 dismisses the dialog and then calls the listener.
 */
package com.elnenix.ok99.ui.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.utils.SizeUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义倒计时界面
 */
public class CountDownDialog extends Dialog implements Handler.Callback {

    private TextView tv;
    /**
     * Starts at 10: the view first shows 10, ticks show 9 down to 1, and the tenth tick, about ten
     * seconds after show, reaches 0 and finishes.
     */
    private int timeIndex = 10;
    private Timer timer = new Timer();
    private TimeCounter task;
    private Context mContext;
    /**
     * Bound to the looper of the thread that constructs the dialog, which is where handleMessage
     * and every view update run.
     */
    private final Handler mHandler = new Handler(this);
    Listenter listenter;

    public CountDownDialog(Context context) {
        super(context, R.style.DialogueDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mContext = context;
        task = new TimeCounter();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                timeIndex--;
                if (timeIndex <= 0) {
                    task.cancel();
                    timer.cancel();
                    mHandler.sendEmptyMessage(1);
                } else {
                    tv.setText(String.valueOf(timeIndex));
                }
                break;
            case 1:
                dismiss();
                if (listenter != null) {
                    listenter.onFinish();
                }
                break;
        }
        return true;
    }

    private class TimeCounter extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(0);
        }

    }

    public void setListenter(Listenter listenter) {
        this.listenter = listenter;
    }

    @Override
    public void dismiss() {
        // mContext must be an Activity because it is cast here; while that activity is finishing,
        // nothing is cancelled or dismissed.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (task != null) {
            task.cancel();
        }
        timer.cancel();
        super.dismiss();
    }

    public void showDialog() {
        initViews();
        windowDeploy();
        show();
        // The first tick comes after 1000 ms, then one every 1000 ms; call this once per instance,
        // because Timer throws IllegalStateException for an already scheduled task or a cancelled
        // timer.
        timer.schedule(task, 1000, 1000);
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_countdowm, null);
        tv = (TextView) view.findViewById(R.id.tv_dialog_countdown);
        tv.setText(String.valueOf(timeIndex));
        setContentView(view);
    }

    private void windowDeploy() {
        Window w = getWindow();
        w.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.alpha = 0.95f;
        lp.gravity = Gravity.CENTER;
        lp.width = SizeUtils.dp2px(mContext, 200);
        lp.height = SizeUtils.dp2px(mContext, 200);
        w.setAttributes(lp);
    }

    public interface Listenter {
        void onFinish();
    }

}
