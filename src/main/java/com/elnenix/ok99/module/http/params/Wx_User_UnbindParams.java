/*
 * Builds the request for the "wx_user_unbind" SOAP call. It sends seven text fields taken from the
 * user's registration details and signs all of them.
 */
package com.elnenix.ok99.module.http.params;

/**
 * <h3>描述：微信解绑培训班接口 </h3>
 */
public class Wx_User_UnbindParams extends BaseParams {

    private final static String SOAP_METHOD_NAME = "wx_user_unbind";

    public final static String UTYPE = "UType"; // 用户类型 例：1 机构用户
    public final static String NAME = "Name"; // 所属培训机构（注册填写的名字）
    public final static String USERCODE = "UserCode"; // 注册填写的办公电话
    public final static String USERNAME = "UserName"; // 注册填写的邮箱
    public final static String MOBILE = "Mobile"; // 注册填写的手机号码
    public final static String FILEURL = "FileUrl"; // 注册填写的证件照片URL
    public final static String REMARK = "Remark"; // 自己填写的备注

    public Wx_User_UnbindParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String utype, String name, String usercode, String username, String mobile, String fileurl, String remark) {

        addProperty(UTYPE, utype);
        addProperty(NAME, name);
        addProperty(USERCODE, usercode);
        addProperty(USERNAME, username);
        addProperty(MOBILE, mobile);
        addProperty(FILEURL, fileurl);
        addProperty(REMARK, remark);

        // All seven values are joined in property order. Under Java string concatenation a null
        // argument adds the text "null", so a null remark makes the sign string end in "null"
        // while the property itself stays null.
        setSign(utype + name + usercode + username + mobile + fileurl + remark);
    }
}
