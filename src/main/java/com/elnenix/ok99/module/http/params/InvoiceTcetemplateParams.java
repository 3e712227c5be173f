/*
 * Builds the invoice_temp_list request for a page of invoice templates. invType and currPage are
 * ints; they are added as ints and joined as decimal text in the sign.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 发票模板
 *
 */

public class InvoiceTcetemplateParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String INVTYPE = "InvType";
    public static final String CURRPAGE = "CurrPage";
    private static final String SOAP_METHOD_NAME = "invoice_temp_list";

    public InvoiceTcetemplateParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, int invType, int currPage) {
        addProperty(USERNAME, userName);
        addProperty(INVTYPE, invType);
        addProperty(CURRPAGE, currPage);
        // For example, "u", 1 and 3 give "u13".
        setSign(userName + invType + currPage);
    }
}
