// Stand-in for the WeChat open SDK's WXAPIFactory: there is no WeChat app here, so every IWXAPI says
// it is not installed (isWXAppInstalled false, getWXAppSupportAPI 0) and sendReq sends nothing and
// returns false. Only a test may change these answers (setAnswers) and look at the last request
// (getLastReq); nothing else calls those two.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static volatile boolean installed;
    private static volatile int supportApi;
    private static volatile boolean sendResult;
    private static volatile BaseReq lastReq;

    private WXAPIFactory() {
    }

    /**
     * The context, appId and checkSignature arguments are all ignored, unlike the SDK's factory,
     * which uses them for the app it talks to; every call builds a new handle reading the shared
     * static answers.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public int getWXAppSupportAPI() {
                return supportApi;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastReq = req;
                return sendResult;
            }
        };
    }

    /** For tests only: the answers every IWXAPI gives from now on. */
    public static void setAnswers(boolean wxAppInstalled, int wxAppSupportApi, boolean sendReqResult) {
        installed = wxAppInstalled;
        supportApi = wxAppSupportApi;
        sendResult = sendReqResult;
    }

    /** For tests only: the last request given to sendReq, or null. */
    public static BaseReq getLastReq() {
        return lastReq;
    }
}
