/*
 * Builds the stu_cert_list SOAP request with a single UserName property, whose value alone is
 * passed to setSign.
 */
package com.elnenix.ok99.module.http.params;

public class ListStuCertParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "stu_cert_list";

    public static final String USERNAME = "UserName";

    public ListStuCertParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName) {
        addProperty(USERNAME, userName);
        setSign(userName);
    }

}
