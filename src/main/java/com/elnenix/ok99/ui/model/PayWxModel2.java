/*
 * Singleton that pays an order through the WeChat Open SDK. registerAppToWX creates the IWXAPI
 * and, only when the app is installed, stores the activity and registers the app id.
 * requestPayParam then checks the supported API level, shows a loading dialog and posts the order.
 * It turns the returned WxPayEntity into a PayReq that is sent through the same API. The outcome
 * of the payment is not handled here, because sendReq only starts it.
 */
package com.elnenix.ok99.ui.model;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.GetStuClassOrderParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.WxPayEntity;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.utils.ToastUtils;

public class PayWxModel2 extends PayBaseModel2 {

    private static PayWxModel2 instance;


    public static final String TAG = "PayWxModel2";
    /**
     * Stored only when registration succeeds, so isPayRegister stays false for an activity whose
     * registration failed.
     */
    private Activity mContext;
    /**
     * Recreated on every registerAppToWX call, even one that then returns false.
     */
    private IWXAPI wxApi;

    private  PayWxModel2(){

    }

    public static PayWxModel2 getInstance() {
        if (instance == null) {
            synchronized (PayWxModel2.class) {
                if (instance == null) {
                    instance = new PayWxModel2();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isPayRegister(Context context) {
        return mContext != null && mContext == context;
    }


    public boolean registerAppToWX(Activity context) {
        wxApi = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID", false);
        // When the app is missing, a toast is shown and false is returned without storing the
        // activity or registering.
        if(!wxApi.isWXAppInstalled()) {
            ToastUtils.showShort(R.string.wallet_wxpay_not_install);
            return false;
        }else{
            mContext = context;
            wxApi.registerApp("YOUR_WX_APP_ID");
            return true;
        }



    }

    private boolean isInstallWx()  {
        // Any exception from the version query leaves false, which requestPayParam reports as
        // unsupported. This includes a call made before registerAppToWX, while wxApi is still
        // null.
        boolean bRet = false;
        try {
            // 已安装微信支持支付所需的最低 SDK 版本
            bRet = wxApi.getWXAppSupportAPI() >= 570425345;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    @Override
    public void requestPayParam(GetStuClassOrderParams params) {

        if(!isInstallWx()) {
            ToastUtils.showShort(R.string.wallet_wxpay_not_supported);
        }else{
            LoadDialogControl.getInstance().showLoadDialog(mContext, R.string.hint_handle);
            HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<WxPayEntity>() {
                @Override
                public void onSuccess(BaseDataResponse<WxPayEntity> tBaseDataResponse) {
                    LoadDialogControl.getInstance().dismissDialog();
                    // The payload is taken from data first and from body only when data is null;
                    // if both are null, nothing follows the closed dialog.
                    if (tBaseDataResponse.data != null) {
                        requestWxPay(tBaseDataResponse.data);
                    } else if (tBaseDataResponse.body != null) {
                        requestWxPay(tBaseDataResponse.body);
                    }
                }

                @Override
                public boolean onError(BaseDataResponse<WxPayEntity> tBaseDataResponse) {
                    LoadDialogControl.getInstance().dismissDialog();
                    return false;
                }
            });
        }


    }


    private void requestWxPay(WxPayEntity obj) {

        // Each server field is copied one-to-one into the PayReq; packageValue comes from getPkg.
        PayReq req = new PayReq();
        req.appId = obj.getAppid();
        req.partnerId = obj.getPartnerid();
        req.prepayId = obj.getPrepayid();
        req.nonceStr = obj.getNoncestr();
        req.timeStamp = obj.getTimestamp();
        req.packageValue = obj.getPkg();
        req.sign = obj.getSign();
        wxApi.sendReq(req);

    }
}
