// Stand-in for Alipay's PayTask: there is no Alipay app or payment service here, so pay() pays
// nothing and at once returns a cancelled result, "resultStatus={6001};memo={...};result={}"
// (the app treats only 9000 as paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    /**
     * Both arguments to pay are ignored, unlike Alipay's PayTask, which pays the given orderInfo.
     */
    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={Alipay is not available on this device};result={}";
    }
}
