/*
 * Builds the stu_pay_invoice_list SOAP request. setParams adds user, open flag, pay flag and page,
 * then signs them in that order.
 */
package com.elnenix.ok99.module.http.params;

public class PayInvoiceListParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "stu_pay_invoice_list";

    public static final String USERNAME = "UserName";
    public static final String ISOPEN = "IsOpen";
    public static final String ISPAY = "IsPay";
    public static final String CURRPAGE = "CurrPage";

    public PayInvoiceListParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String isOpen, String isPay, String currPage) {
        addProperty(USERNAME, userName);
        addProperty(ISOPEN, isOpen);
        addProperty(ISPAY, isPay);
        addProperty(CURRPAGE, currPage);
        // "amy", "0", "1", "2" sign "amy012". A null flag adds "null" through Java concatenation.
        setSign(userName + isOpen + isPay + currPage);
    }

}
