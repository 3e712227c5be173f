/*
 * Read-only holder: every field has a getter and no class method sets any of them. All values stay
 * null until Gson fills them from the reply, and even the timestamp is kept as a string.
 */
package com.elnenix.ok99.ui.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay order (stu_class_order_create, PayType 2), copied into the SDK's PayReq.
 */
public class WxPayEntity extends BaseBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /** JSON key "package" (a Java keyword). */
    @SerializedName(value = "package", alternate = {"pkg"})
    private String pkg;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPkg() {
        return pkg;
    }

    public String getSign() {
        return sign;
    }
}
