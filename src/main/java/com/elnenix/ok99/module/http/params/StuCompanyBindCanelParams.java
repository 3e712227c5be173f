package com.elnenix.ok99.module.http.params;

public class StuCompanyBindCanelParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//单位Id
	public static final String COMPANYID = "CompanyId";
	
	//证书类型 Id
	public static final String CERTTYPEID = "CertTypeId";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_company_bind_canel";
	
	public StuCompanyBindCanelParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param companyId 单位Id
	 * @param certTypeId 证书类型 Id
	 */
	public void setParams(String userName, String companyId, String certTypeId) {
		addProperty(USERNAME, userName);
		addProperty(COMPANYID, companyId);
		addProperty(CERTTYPEID, certTypeId);
		
		// CompanyId is signed before CertTypeId. This matches the property order here but reverses
		// StuCompanyBindAppParams.
		setSign(userName+companyId+certTypeId);
	}
}
