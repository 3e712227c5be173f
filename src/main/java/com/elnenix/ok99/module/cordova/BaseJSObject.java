/*
 * Bridges a Cordova web page and its hosting WebActivity. Page scripts call the
 * @JavascriptInterface methods to share, close the activity or pass the page description, and
 * native results go back by running a named JavaScript function. shareWx records the page's
 * callback name under an action key in jsCallbackInfos before it starts the share. When the
 * activity later reports the outcome through onShareResult, loadJavascript removes that entry on
 * the UI thread and calls the callback with JSON. A result that has no matching entry is dropped.
 */
package com.elnenix.ok99.module.cordova;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.LogManager;
import com.elnenix.ok99.ui.activity.WebActivity;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * JSObject的基类, 拥有所有JS调用Android的基础方法，
 *
 * 已经封装 finish，关闭activity
 * shareWx调用微信分享
 * 可以根据业务的扩展自己的方法
 */
public class BaseJSObject {
    /**
     * Format for calling back into the page: callback "onShare" with data {"code":1} gives
     * javascript:onShare({"code":1}). The data is inserted unquoted, so it must already be a
     * JavaScript expression such as JSON.
     */
    public static final String JAVASCRIPT_CALL = "javascript:%s(%s)";//回调方法
    public static final String JAVASCRIPT_CALL_DATA = "{\"data\":\"%s\"}";//回调数据结构
    public static final String JSVASCRIPT_CALL_DATA_HEAD = "data:image/%s;base64,%s";//图片内容格式
    public static final String JSVASCRIPT_CALL_LOCATION = "{\"lon\":%g,\"lat\":%g}";//定位回调数据
    public static final String JSVASCRIPT_CALL_LOCATION_FAIL = "{}";//获取地址失败，返回{}
    public static final String WEB_GLOBAL_OBJECT = "CourierWeb.";//JS方法挂载的全局变量
    public static final String WEB_SHARE_METHOD = "shareWx";//分享的方法
    public static final String JS_ACTION_LOCATION = "location";//获取定位
    public static final String JS_ACTION_SHARE = "share";//分享
    public static final String JS_ACTION_CAPTURE_PHOTO = "capture_photo";//拍照

    public static final String JS_PARAM_REPORT_BY_VALUE = "courier";
    public static final String JS_PARAM_REPORT_BY_UID = "report_by_uid";
    public static final String JS_VALUE_SOURCE = "courier";//传入web source的值 （快递员端）
    public static final String JS_PARAM_SOURCE = "source";//web source属性值

    public static final String JS_PARAM_REPORT_BY_NAME = "report_by_name";//用户名
    public static final String JS_PARAM_REPORT_BY_PHONE = "report_by_phone";//手机号
    public static final String JS_PARAM_REPORT_BY_NICK_NAME = "report_by_nick_name";//昵称
    public static final String JS_PARAM_REPORT_BY_JID = "report_by_jid";//id
    WebActivity webActivity;
    /**
     * Page callbacks still waiting for a native result; shareWx adds entries and loadJavascript
     * removes them.
     */
    LinkedList<JSCallbackInfo> jsCallbackInfos = new LinkedList<JSCallbackInfo>();

    public BaseJSObject(WebActivity context) {
        this.webActivity = context;
    }

    // JS:  window.xxx.JsCallAndroid("123").
    @JavascriptInterface
    public String JsCallAndroid(String data) {
        // Returns a fixed string so the page can check that the bridge is reachable; the argument
        // is only logged.
        LogManager.i("JS call Andorid", data);
        return "JS call Andorid";
    }

    /**
     * @param transferData 分享的数据{@link EWebShareTransfer}，用于解析json
     */
    @JavascriptInterface
    public void shareWx(String transferData) {
        LogManager.i("baseJsObject", "shareWx" + transferData);
        // The page's callback name is read from the JSON key "success" (see EWebShareTransfer);
        // malformed JSON makes Gson throw JsonSyntaxException.
        EWebShareTransfer webShareTransfer = new Gson().fromJson(transferData, EWebShareTransfer.class);
        if (null != webShareTransfer) {
            // The entry has to exist before onShareResult runs, or loadJavascript finds nothing
            // and the page never gets a reply.
            JSCallbackInfo info = new JSCallbackInfo(webShareTransfer.callback, JS_ACTION_SHARE);
            jsCallbackInfos.add(info);
            webActivity.shareByJs(webShareTransfer.link, webShareTransfer.title, webShareTransfer.content, webShareTransfer.imgUrl);
        }
    }

    /**
     * js传递 html描述 tag内容
     */
    @JavascriptInterface
    public void onHtmlDescript(String data) {
        webActivity.onDesciption(data);
    }

    /**
     * 关闭activity
     */
    @JavascriptInterface
    public void finish(Object data) {
        // Overload that takes an argument, so the page can call finish with a value; the value is
        // ignored.
        finish();
    }

    @JavascriptInterface
    public void finish() {
        webActivity.finish();
    }

    /**
     * 分享回调
     *
     * @param type 分享结果回调类型 -1：失败 1：成功 2：取消
     */
    public void onShareResult(int type) {
        // Codes map to messages as -1 fail, 1 success and 2 cancel; any other code keeps an empty
        // message but is still sent with that code.
        ShareResult result = new ShareResult();
        String msg = "";
        switch (type) {
            case -1:
                msg = webActivity.getString(R.string.hint_share_fail);
                break;
            case 1:
                msg = webActivity.getString(R.string.hint_share_success);
                break;
            case 2:
                msg = webActivity.getString(R.string.hint_share_cancel);
                break;
            default:
                break;
        }
        result.setCode(type);
        result.setMsg(msg);
        Gson gson = new Gson();
        // Reaches only callbacks registered under JS_ACTION_SHARE.
        loadJavascript(JS_ACTION_SHARE, gson.toJson(result));
    }

    public void loadJavascript(final String action, final String data) {
        // Posted to the UI thread because the WebView must be driven from there, while bridge
        // calls arrive on another thread.
        webActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Iterator<JSCallbackInfo> iterator = jsCallbackInfos.iterator();
                JSCallbackInfo find = null;
                // Every entry for the action is removed, not just the first, and only the last one
                // found is called. For example, after two shareWx calls and one result, the second
                // callback runs once and the first is dropped.
                while (iterator.hasNext()) {
                    JSCallbackInfo info = iterator.next();
                    if (TextUtils.equals(action, info.action)) {
                        iterator.remove();
                        find = info;
                    }
                }
                if (null != find) {
                    String call = String.format(JAVASCRIPT_CALL, find.callbackName, data);
                    webActivity.loadUrl(call);
                }
            }
        });
    }

    /**
     * Pairs a page function name with the action whose result it waits for.
     */
    class JSCallbackInfo {
        String action, callbackName;

        public JSCallbackInfo(String callbackName, String action) {
            this.callbackName = callbackName;
            this.action = action;
        }
    }
}
