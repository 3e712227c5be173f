/*
 * Builds the checkcode_send SOAP request. setCheckCodeParams adds user name, mobile, user type and
 * source type, then signs the four values in that order.
 */
package com.elnenix.ok99.module.http.params;

public class SendCheckCodeParams extends BaseParams {

    private static final String SOAP_METHOD_LOGIN = "checkcode_send";

    public static final String USERNAME = "UserName";
    public static final String MOBILE = "Mobile";
    public static final String USERTYPE = "UserType";
    public static final String FROMTYPE = "FromType";
    // 用户类型：1，学员用户；4，企业用户
    public static final String USER_TYPE_STUDENT = "1";
    public static final String USER_TYPE_COMPANY = "4";
    // 验证码来源：1，注册；2，找回密码；3，本人手机；4，联系人手机；5，发票手机
    public static final String FROM_TYPE_REGISTER = "1";
    public static final String FROM_TYPE_FIND_PWD = "2";
    public static final String FROM_TYPE_SELF_MOBILE = "3";
    public static final String FROM_TYPE_CONTACT_MOBILE = "4";
    public static final String FROM_TYPE_INVOICE_MOBILE = "5";

    public SendCheckCodeParams() {
        super("http://tempuri.org/", SOAP_METHOD_LOGIN);
    }

    /**
     * userType is an int, unlike the String USER_TYPE_ constants, so it joins the signed text as
     * digits. With userName first, "amy", "123", 4, "2" sign "amy12342".
     */
    public void setCheckCodeParams(String userName, String mobile, int userType, String fromType) {
        addProperty(USERNAME, userName);
        addProperty(MOBILE, mobile);
        addProperty(USERTYPE, userType);
        addProperty(FROMTYPE, fromType);
        setSign(userName + mobile + userType + fromType);
    }
}
