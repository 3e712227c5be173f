/*
 * Builds the stu_pay_invoice_open SOAP request for an invoice. setParams adds seventeen text
 * properties, from the user name and sign id through the delivery, contact and tax details, then
 * passes them to the one-argument setSign in the same order. The INV_TYPE_STUDENT and
 * INV_TYPE_COMPANY constants are the two listed values for the Ttype field. The field comments say
 * which later fields each type requires, but setParams itself checks none of them.
 */
package com.elnenix.ok99.module.http.params;

public class StuPayInvoiceOpenParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//开票 Id，0则为添加
	public static final String SIGNID = "SignId";
	
	//发票方式：1邮寄，2自取
	public static final String POSTTYPE = "PostType";
	
	//发票抬头
	public static final String TITLE = "Title";
	
	//收件人
	public static final String RECIVE = "Recive";
	
	//地址
	public static final String ADDRESS = "Address";
	
	//邮编
	public static final String POSTCODE = "PostCode";
	
	//手机
	public static final String MOBILE = "Mobile";
	
	//手机号 2
	public static final String MOBILE2 = "Mobile2";
	
	//qq
	public static final String QQ = "QQ";
	
	//联系人
	public static final String CONTACT = "Contact";
	
	//发票类型：1学员，2单位
	public static final String TTYPE = "Ttype";
	
	//身份证(发票类型等于 1 时必填)
	public static final String IDENTITY = "Identity";
	
	//纳税人识别号(发票类型等于 2 时必填)
	public static final String NSRSBH = "Nsrsbh";
	
	//开户银行 + 联系电话(发票类型等于 2 时必填)
	public static final String ADDTEL = "AddTel";
	
	//银行账号(发票类型等于 2 时必填)
	public static final String BANKNUM = "BankNum";
	
	//注册证件(发票类型等于 2 时必填)
	public static final String INVCERT = "InvCert";
	
	//发票类型：1学员，2单位
	public static final String INV_TYPE_STUDENT = "1";
	
	//发票类型：1学员，2单位
	public static final String INV_TYPE_COMPANY = "2";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_pay_invoice_open";
	
	public StuPayInvoiceOpenParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}

	/**
	 * Every field is a String, including ttype, whose listed values are the INV_TYPE_STUDENT and
	 * INV_TYPE_COMPANY constants; all seventeen values are sent whatever the type.
	 */
	public void setParams(String userName, String signId, String postType,
						  String title, String recive, String address,
						  String postCode, String mobile, String mobile2,
						  String qq, String contact, String ttype,
						  String identity, String nsrsbh, String addtel,
						  String bankNum, String invCert) {
		addProperty(USERNAME, userName);
		addProperty(SIGNID, signId);
		addProperty(POSTTYPE, postType);
		addProperty(TITLE, title);
		addProperty(RECIVE, recive);
		addProperty(ADDRESS, address);
		addProperty(POSTCODE, postCode);
		addProperty(MOBILE, mobile);
		addProperty(MOBILE2, mobile2);
		addProperty(QQ, qq);
		addProperty(CONTACT, contact);
		addProperty(TTYPE, ttype);
		addProperty(IDENTITY, identity);
		addProperty(NSRSBH, nsrsbh);
		addProperty(ADDTEL, addtel);
		addProperty(BANKNUM, bankNum);
		addProperty(INVCERT, invCert);

		// userName and signId enter the sign text directly, while each later value first goes
		// through checkString; the join follows the same order as the addProperty calls.
		setSign(userName+signId+checkString(postType)
				+checkString(title)+checkString(recive)
				+checkString(address)+checkString(postCode)
				+checkString(mobile)+checkString(mobile2)
				+checkString(qq)+checkString(contact)
				+checkString(ttype)+checkString(identity)
				+checkString(nsrsbh)+checkString(addtel)
				+checkString(bankNum)+checkString(invCert));
	}
}
