/*
 * Builds the invoice_temp_list SOAP request. setParams adds user, invoice type and page, then
 * signs them in that order.
 */
package com.elnenix.ok99.module.http.params;

public class ListInvoiceTempParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "invoice_temp_list";

    public static final String USERNAME = "UserName";
    public static final String INVTYPE = "InvType";
    public static final String CurrPage = "CurrPage";

    /**
     * These InvType values are passed to setParams as invType and appear unchanged in the signed
     * text; "amy", "2", "1" signs "amy21".
     */
    public static final String INV_TYPE_STUDENT = "1";
    public static final String INV_TYPE_COMPANY = "2";

    public ListInvoiceTempParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String invType, String currPage) {
        addProperty(USERNAME, userName);
        addProperty(INVTYPE, invType);
        addProperty(CurrPage, currPage);
        setSign(userName + invType + currPage);
    }

}
