/*
 * Builds the request for the "wx_user_login" SOAP call, which logs in with a WeChat UnionId and
 * user type and sends the user info alongside.
 */
package com.elnenix.ok99.module.http.params;

/**
 * <h3>描述：微信登陆接口</h3>
 */
public class Wx_User_LoginParams extends BaseParams {

    private final static String SOAP_METHOD_NAME = "wx_user_login";

    public final static String UNIONID = "UnionId"; // 用户登陆的微信UnionId
    public final static String UTYPE = "UType"; // 用户登陆的类型(企业1，学员2)
    public final static String USERINFO = "UserInfo"; // 用户的信息


    public Wx_User_LoginParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String unionid, String utype, String userinfo) {

        addProperty(UNIONID, unionid);
        addProperty(UTYPE, utype);
        addProperty(USERINFO, userinfo);

        // UserInfo is sent but left out of the sign, so only unionid followed by utype is signed.
        setSign(unionid + utype);
    }
}
