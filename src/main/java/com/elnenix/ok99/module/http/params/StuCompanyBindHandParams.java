package com.elnenix.ok99.module.http.params;

public class StuCompanyBindHandParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//绑定 Id
	public static final String BINDID = "BindId";
	
	//通过状态：1(通过)，2(拒绝)
	public static final String STATUS = "Status";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_company_bind_hand";
	
	public StuCompanyBindHandParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param bindId 绑定 Id
	 * @param status 通过状态：1(通过)，2(拒绝)
	 */
	public void setParams(String userName, String bindId, String status) {
		addProperty(USERNAME, userName);
		addProperty(BINDID, bindId);
		addProperty(STATUS, status);
		
		// status is a String and is signed exactly as given, so "1" and "01" produce different
		// signatures.
		setSign(userName+bindId+status);
	}
}
