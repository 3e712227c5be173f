package com.elnenix.ok99.module.http.params;

public class StuCompanyBindAppParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//证书类型 Id
	public static final String CERTTYPEID = "CertTypeId";
	
	//单位备案Id
	public static final String COMPANYID = "CompanyId";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_company_bind_app";
	
	public StuCompanyBindAppParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param certTypeId 证书类型 Id
	 * @param companyId 单位备案Id
	 */
	public void setParams(String userName, String certTypeId, String companyId) {
		addProperty(USERNAME, userName);
		addProperty(CERTTYPEID, certTypeId);
		addProperty(COMPANYID, companyId);
		
		// CertTypeId is signed before CompanyId here. StuCompanyBindCanelParams signs the same two
		// fields in the opposite order.
		setSign(userName+certTypeId+companyId);
	}
}
