/*
 * Builds the invoice_temp_get request for one invoice template. setParams adds the user, invoice
 * type and template ID and signs them in that order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 发票模板
 */

public class GetInvoiceTempParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String INVTYPE = "InvType";
    /**
     * These are the two values callers choose from for the InvType property, not property names.
     */
    public static final String INV_TYPE_STUDENT = "1";
    public static final String INV_TYPE_COMPANY = "2";
    public static final String TEMPID = "TempId";
    private static final String SOAP_METHOD_NAME = "invoice_temp_get";

    public GetInvoiceTempParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String invtype, String tempId) {
        addProperty(USERNAME, userName);
        addProperty(INVTYPE, invtype);
        addProperty(TEMPID, tempId);
        setSign(userName + invtype + tempId);
    }
}
