/*
 * Builds the signed invoice_temp_edit SOAP request that updates an existing invoice template. It
 * carries the same template fields as the add request plus TempId, which identifies the template
 * and sits third, after the user and the invoice type. setParams appends all nineteen values as
 * properties after the inherited ApiKey and TimeStamp. It then adds a Sign over the same nineteen
 * values in the same order. Call setParams once, after construction, because each call appends
 * properties.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 更新发票模板
 */
public class EditInvoiceTempParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "invoice_temp_edit";
	
	public static final String USERNAME = "UserName";
	public static final String INVTYPE = "InvType";
	
	/**
	 * Values for InvType, as in the add and delete template requests.
	 */
	public static final String INV_TYPE_STUDENT = "1";
	public static final String INV_TYPE_COMPANY = "2";
	
	public static final String TEMPID = "TempId";
	public static final String ADDRESS = "Address";
	public static final String CITYID = "CityId";
	public static final String DID = "Did";
	public static final String CONTACT = "Contact";
	public static final String ISENABLED = "IsEnabled";
	public static final String MOBILE = "Mobile";
	public static final String MOBILE2 = "Mobile2";
	public static final String POSTCODE = "PostCode";
	public static final String QQ = "QQ";
	public static final String RECIVE = "Recive";
	public static final String TELEPHONE = "Telephone";
	public static final String TITLE = "Title";
	public static final String NSRSBH = "Nsrsbh";
	public static final String ADDTEL = "AddTel";
	public static final String BANKNUM = "BankNum";
	public static final String ISDEFAULT = "IsDefault";
	
	public EditInvoiceTempParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/***设置参数**/
	public void setParams( String userName, String invtype, String tempid,
			String address, String cityid, String did, String contact, 
			String isenabled, String mobile, String mobil2, String postcode,
			String qq, String recive, String telephone, String title,
			String nsrsbh, String addtel, String banknum, String isdefault
			)
	{
		
		addProperty(USERNAME, userName);
		addProperty(INVTYPE, invtype);
		addProperty(TEMPID, tempid);
		
		addProperty(ADDRESS, address);
		addProperty(CITYID, cityid);
		addProperty(DID, did);
		addProperty(CONTACT, contact);
		addProperty(ISENABLED, isenabled);
		addProperty(MOBILE, mobile);
		addProperty(MOBILE2, mobil2);
		addProperty(POSTCODE, postcode);
		addProperty(QQ, qq);
		addProperty(RECIVE, recive);
		addProperty(TELEPHONE, telephone);
		addProperty(TITLE, title);
		addProperty(NSRSBH, nsrsbh);
		addProperty(ADDTEL, addtel);
		addProperty(BANKNUM, banknum);
		addProperty(ISDEFAULT, isdefault);
		
		// tempid is signed third, matching its property position; for example, userName "u",
		// invtype "1" and tempid "8" begin the text as "u18".
		setSign(userName + invtype + tempid + address + cityid
				+ did + contact + isenabled + mobile + mobil2 + postcode +
				qq + recive + telephone + title + nsrsbh + addtel + banknum + isdefault
				);
	}
	
}
