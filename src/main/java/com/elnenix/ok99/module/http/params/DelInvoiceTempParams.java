/*
 * Builds the signed invoice_temp_del SOAP request that deletes an invoice template by id.
 * setParams adds the user, the invoice type and the template id, then signs them in that order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 删除发票模板
 */
public class DelInvoiceTempParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "invoice_temp_del";
	
	public static final String USERNAME = "UserName";
	public static final String INVTYPE = "InvType";
	public static final String TEMPID = "TempId";
	
	/**
	 * Values for InvType, the same pair used by the add and edit template requests.
	 */
	public static final String INV_TYPE_STUDENT = "1";
	public static final String INV_TYPE_COMPANY = "2";
	
	public DelInvoiceTempParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/***设置参数**/
	public void setParams( String userName, String invType, String tempId )
	{
		addProperty(USERNAME, userName);
		addProperty(INVTYPE, invType);
		addProperty(TEMPID, tempId);
		
		setSign(userName + invType + tempId);
	}
	
}
