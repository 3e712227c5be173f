/*
 * Builds the stu_cert_get request for one certificate. setParams adds the user name and
 * certificate ID and signs the two joined in that order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: TODO(获取证书信息)
 *
 */

public class GetStuCertParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String CERTID = "CertId"; //证书编号

    private static final String SOAP_METHOD_NAME = "stu_cert_get";

    public GetStuCertParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * @param userName 用户名
     * @param certId   证书ID
     */
    public void setParams(String userName, String certId) {
        addProperty(USERNAME, userName);
        addProperty(CERTID, certId);
        setSign(userName + certId);
    }
}
