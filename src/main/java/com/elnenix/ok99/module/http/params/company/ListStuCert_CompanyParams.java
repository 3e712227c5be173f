/*
 * Builds the "company_cert_list_get" request for the given user name, signed with
 * Config.BASE_APP_KEY4. The method name and fields match those of Company_Cert_List_GetParams.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：获取个人证书列表</h3>
 */
public class ListStuCert_CompanyParams extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_cert_list_get";

    public final static String USERNAME = "UserName";

    public ListStuCert_CompanyParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String username) {
        addProperty(USERNAME, username);
        this.setSign(username, Config.BASE_APP_KEY4);
    }

}
