/*
 * Prepares the user_info_get SOAP call with a single UserName property, signed with
 * Config.BASE_APP_KEY3, which is also the key given to the constructor.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 获取机构端用户基本信息 user_info_get
 */
public class IUserInfoBaseParams extends BaseParams {
    public static final String USERNAME = "UserName";
    private static final String SOAP_METHOD_NAME = "user_info_get";

    public IUserInfoBaseParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }

    /**
     *  user_info_get
     */
    public void setParams(String userName) {

        addProperty(USERNAME, userName);
        // Unlike the paged calls, nothing is appended, so the signed text is exactly the name
        // passed in.
        setSign(userName, Config.BASE_APP_KEY3);
    }
}
