/*
 * Builds the user_app_tags_get request for badge flags. Either constructor can be used, with or
 * without a key passed to BaseParams. The two-argument setParams signs through the one-argument
 * setSign, and the three-argument one signs with the given key; both sign userName + userType.
 */
package com.elnenix.ok99.module.http.params;

/**
 * @Description：获取右上角红点标记
 */

public class GetUerAppTags extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String USERTYPE = "UserType";//	2	用户类别

    private static final String SOAP_METHOD_NAME = "user_app_tags_get";

    public GetUerAppTags() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * 使用指定key签名
     *
     * @param key key
     */
    public GetUerAppTags(String key) {
        super("http://tempuri.org/", SOAP_METHOD_NAME, key);
    }

    public void setParams(String userName, String userType) {
        addProperty(USERNAME, userName);
        addProperty(USERTYPE, userType);
        setSign(userName + userType);
    }

    /**
     * 使用指定key签名
     */
    public void setParams(String userName, String userType, String key) {
        addProperty(USERNAME, userName);
        addProperty(USERTYPE, userType);
        setSign(userName + userType, key);
    }
}
