package com.elnenix.ok99.module.http.params;

public class StuCompanyListParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//证书类型 Id
	public static final String CERTTYPEID = "CertTypeId";
	
	//当前页
	public static final String CURRPAGE = "CurrPage";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_company_list";
	
	public StuCompanyListParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param certTypeId 证书类型 Id
	 * @param currPage 当前页
	 */
	public void setParams(String userName, String certTypeId, String currPage) {
		addProperty(USERNAME, userName);
		addProperty(CERTTYPEID, certTypeId);
		addProperty(CURRPAGE, currPage);
		
		// userName, certTypeId and a String currPage are joined in property order: "bob", "3", "1"
		// sign "bob31".
		setSign(userName+certTypeId+currPage);
	}
}
