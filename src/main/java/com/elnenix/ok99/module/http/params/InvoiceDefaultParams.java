/*
 * Builds the invoice_default_set request that marks an invoice template as default or not.
 * setParams adds the user, invoice type, template ID and default flag and signs all four in that
 * order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * @Description: TODO(设置默认发票信息)
 */

public class InvoiceDefaultParams extends BaseParams  {
    public static final String USERNAME ="UserName";	//		用户名
    public static final String INVTYPE ="InvType";//		发票类型（1个人 2公司）
    public static final String TEMPID ="TempId";//		模板ID
    public static final String ISDEFAULT ="IsDefault";//		默认 0否 1是

    private static final String SOAP_METHOD_NAME = "invoice_default_set";

    public InvoiceDefaultParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String invType, String tempId, String isDefault) {
        addProperty(USERNAME, userName);
        addProperty(INVTYPE, invType);
        addProperty(TEMPID, tempId);
        addProperty(ISDEFAULT, isDefault);
        // For example, "u", "2", "5" and "1" sign as "u251".
        setSign(userName + invType + tempId + isDefault);
    }
}
