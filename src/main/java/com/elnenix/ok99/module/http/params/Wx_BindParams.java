/*
 * Builds the request for the "wx_user_bind" SOAP call, which binds a WeChat UnionId to an existing
 * account. setParams adds four properties, including the password, and signs them in the same
 * order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * <h3>描述：微信绑定接口 </h3>
 */
public class Wx_BindParams extends BaseParams {

    private final static String SOAP_METHOD_NAME = "wx_user_bind";

    public final static String UTYPE = "UType"; // 用户类型（1：培训，2：学员【个人】，4：学员【企业】）
    public final static String USERNAME = "UserName"; // 用户名
    public final static String PASSWORD = "Password"; // 密码
    public final static String UNIONID = "UnionId"; // 微信的公共编号


    public Wx_BindParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(int utype, String username, String password, String unionid) {

        addProperty(UTYPE, utype);
        addProperty(USERNAME, username);
        addProperty(PASSWORD, password);
        addProperty(UNIONID, unionid);

        // utype is an int, but username follows it, so Java concatenates as text: utype 2 and
        // username "bob" start the sign string as "2bob".
        setSign(utype + username + password + unionid);
    }
}
