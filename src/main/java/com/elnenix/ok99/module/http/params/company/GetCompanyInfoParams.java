/*
 * Builds the "company_info_get" request, which fetches an institution's profile by user name. The
 * user name alone is signed with Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：获取企业信息</h3>
 */
public class GetCompanyInfoParams extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_info_get";

    public final static String USERNAME = "UserName";

    public GetCompanyInfoParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String username) {
        addProperty(USERNAME, username);

        setSign(username, Config.BASE_APP_KEY4);
    }
}
