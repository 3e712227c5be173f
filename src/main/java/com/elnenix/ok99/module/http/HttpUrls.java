/*
 * Builds every server endpoint by appending a fixed path to Config.BASE_URL, so changing that one
 * value moves all of them.
 */
package com.elnenix.ok99.module.http;

import com.elnenix.ok99.common.Config;

public class HttpUrls {
    public final static String URL_BASE = Config.BASE_URL;
    public final static String URL_LOGO = URL_BASE + "/app/static/images/app_logo.png";

    public final static String URL_LOGIN = URL_BASE + "/app/authapp/login";//登陆
    public final static String URL_LOGOUT = URL_BASE + "/app/authapp/logout";//登出
    public final static String URL_VERSION = URL_BASE + "/app/appVersion/getLatestVersion";//app版本查询
    /**
     * Prefix for dynamic pages, whose kind follows type=; for example, DYNAMIC_URL_HELP becomes
     * BASE_URL + "/app/dynamicPage.html?type=helpPage".
     */
    public final static String PATH = URL_BASE + "/app/dynamicPage.html?type=";
    public final static String DYNAMIC_URL_HELP = PATH + "helpPage";//帮助页面url

    public final static String URL_UPLOAD_AVATAR = URL_BASE + "/app/authapp/uploadHeadImg";//更换头像
    public final static String URL_AUTH_ID_CARD = URL_BASE + "/app/authapp/uploadIdcardFile";//身份认证
    public final static String URL_UPLOAD_FAULT = URL_BASE + "/app/feedback/upload";//提交故障


    //微信支付
    public static final String WALLET_WX_PAY_PARAM = URL_BASE + "/app/wallet/getWechatPayPrepay";//获取微信支付参数
    public static final String WALLET_WX_PAY_RESULT = URL_BASE + "/app/wallet/getWechatPayResult";//获取微信支付结果

}
