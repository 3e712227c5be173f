/*
 * Singleton that gets an order's Alipay parameter string from the server and runs it through the
 * Alipay SDK's PayTask on a new thread. The parsed result is passed to ActivityManager.
 * registerAppToAli must be called before requestPayParam, because both the loading dialog and
 * PayTask use the stored activity. isPayRegister tells callers whether that stored activity is the
 * one they hold.
 */
package com.elnenix.ok99.ui.model;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ActivityManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetStuClassOrderParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.PayResult;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;

public class PayAliModel2 extends PayBaseModel2 {
    /**
     * Created lazily by getInstance under double-checked locking.
     */
    private static PayAliModel2 instance;

    public static final String TAG = "PayAliModel2";
    /**
     * Set by registerAppToAli and kept until the next registration; it is used both for the dialog
     * and for PayTask.
     */
    private Activity mContext;

    private PayAliModel2() {
    }

    public static PayAliModel2 getInstance() {
        if (instance == null) {
            synchronized (PayAliModel2.class) {
                if (instance == null) {
                    instance = new PayAliModel2();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isPayRegister(Context context) {
        // Compares by identity, so a new instance of the same activity class returns false until
        // it registers again.
        return mContext != null && mContext == context;
    }


    public boolean registerAppToAli(Activity context) {
        mContext = context;
        return true;
    }

    @Override
    public void requestPayParam(GetStuClassOrderParams params) {
        LoadDialogControl.getInstance().showLoadDialog(mContext, R.string.hint_handle);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<String>() {
            @Override
            public void onSuccess(BaseDataResponse<String> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();
                // A success response with null data only closes the dialog; no payment starts.
                if (tBaseDataResponse.data != null) {
                    requestAliPay(tBaseDataResponse.data);
                }
            }

            @Override
            public boolean onError(BaseDataResponse<String> tBaseDataResponse) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }



    private void requestAliPay(final String aliPayParams) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {

                // PayTask.pay blocks until the payment ends, which is why this runs on its own
                // thread and not on the caller's.
                PayTask alipay = new PayTask(mContext);

                // 调用支付接口，获取支付结果
                String result = alipay.pay(aliPayParams, true);

                PayResult authResult = new PayResult(result);
                // The result is delivered from this background thread, so onAliPayResult runs off
                // the main thread.
                ActivityManager.getInstance().onAliPayResult(authResult);

            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
