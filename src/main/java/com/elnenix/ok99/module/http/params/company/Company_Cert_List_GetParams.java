/*
 * Builds the "company_cert_list_get" request for the given user name and signs it with
 * Config.BASE_APP_KEY4. ListStuCert_CompanyParams builds a request with the same method name and
 * fields.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：获取个人证书列表数据 </h3>
 */
public class Company_Cert_List_GetParams extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_cert_list_get";

    public final static String USERNAME = "UserName";

    public Company_Cert_List_GetParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String username) {
        addProperty(USERNAME, username);
        setSign(username, Config.BASE_APP_KEY4);
    }

}
