/*
 * Shared contract for the payment singletons: check whether a context is registered, and request
 * payment parameters for an order.
 */
package com.elnenix.ok99.ui.model;

import android.content.Context;

import com.elnenix.ok99.module.http.params.GetStuClassOrderParams;

public abstract class PayBaseModel2 extends BaseModel {
    public static final String TAG = "PayBaseModel2";

    public abstract boolean isPayRegister(Context context);
    public abstract void requestPayParam(GetStuClassOrderParams params);

}
