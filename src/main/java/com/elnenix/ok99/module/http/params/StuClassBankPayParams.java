package com.elnenix.ok99.module.http.params;

public class StuClassBankPayParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//班级Id
	public static final String CLASSID = "ClassId";
	
	//付款人
	public static final String PAYNAME = "PayName";
	
	//付款时间
	public static final String PAYTIME = "PayTime";
	
	//凭证图片路径
	public static final String PAYVOUCHER = "PayVoucher";
	
	//备注
	public static final String PAYREMARK = "PayRemark";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_class_bank_pay";
	
	public StuClassBankPayParams() {
		// No key is passed here, and signing uses the one-argument setSign.
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param classId 班级Id
	 * @param payName 付款人
	 * @param payTime 付款时间
	 * @param payVoucher 凭证图片路径
	 * @param payRemark 备注
	 */
	public void setParams(String userName, String classId, String payName, String payTime, String payVoucher, String payRemark) {
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);
		addProperty(PAYNAME, payName);
		addProperty(PAYTIME, payTime);
		addProperty(PAYVOUCHER, payVoucher);
		addProperty(PAYREMARK, payRemark);
		
		// Only payRemark goes through checkString before signing; the property keeps the raw
		// value. The other five fields are concatenated as given, so a null among them signs as
		// "null".
		setSign(userName+classId+payName+payTime+payVoucher+checkString(payRemark));
	}
}
