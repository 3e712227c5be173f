/*
 * Builds the company-side "company_cert_add" SOAP request. Unlike the classes in the parent
 * package, it passes Config.BASE_APP_KEY4 to both the constructor and setSign, so signing uses
 * that key instead of the default one.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：添加个人证书</h3>
 */
public class Cert_Add_CompanyParams extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_cert_add";

    public final static String USERNAME = "UserName";
    public final static String TYPEID = "TypeId";
    public final static String TYPENAME = "TypeName";

    public Cert_Add_CompanyParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String username, String typeid, String typename) {

        addProperty(USERNAME, username);
        addProperty(TYPEID, typeid);
        addProperty(TYPENAME, typename);

        // The sign covers the user name, type id and type name, joined in the same order as the
        // properties.
        setSign(username + typeid + typename, Config.BASE_APP_KEY4);

    }
}
