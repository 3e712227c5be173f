/*
 * Builds the app_info_send SOAP request. Config.BASE_APP_KEY3 is used both in the constructor and
 * in setSign, so callers pass no key.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class SendAppInfoParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "app_info_send";

    public static final String USERNAME = "UserName";
    public static final String INFOID = "InfoId";

    public SendAppInfoParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }

    public void setParams(String userName, int infoId) {
        addProperty(USERNAME, userName);
        addProperty(INFOID, infoId);
        // The int infoId follows userName as digits: "amy" and 40 sign "amy40".
        setSign((userName + infoId), Config.BASE_APP_KEY3);
    }
}
