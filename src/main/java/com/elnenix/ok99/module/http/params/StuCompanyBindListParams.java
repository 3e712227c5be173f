/*
 * Builds the stu_company_bind_list SOAP request with no key. setParams adds the user name, status
 * and page as text properties, then passes them to setSign joined in that order.
 */
package com.elnenix.ok99.module.http.params;

public class StuCompanyBindListParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//状态
	public static final String STATUS = "Status";
	
	//当前页
	public static final String CURRPAGE = "CurrPage";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_company_bind_list";
	
	public StuCompanyBindListParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param status 状态
	 * @param currPage 当前页
	 */
	public void setParams(String userName, String status, String currPage) {
		addProperty(USERNAME, userName);
		addProperty(STATUS, status);
		addProperty(CURRPAGE, currPage);
		
		// By Java string concatenation, a null value enters the sign text as the word null.
		setSign(userName+status+currPage);
	}
}
