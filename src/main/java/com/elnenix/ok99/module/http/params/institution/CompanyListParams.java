/*
 * Builds the request for the company_list_get SOAP call. The constructor passes BaseParams a
 * namespace, the method name and Config.BASE_APP_KEY3. setParams then adds six named properties
 * and passes setSign a signature string together with the same key.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class CompanyListParams extends BaseParams
{
	/** 机构名称 */
	public static final String Company = "Company";
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 当前页面数 */
	public static final String CurrPage = "CurrPage";
	public static final String LoginName = "LoginName";
	public static final String OrgCode = "OrgCode";
	public static final String TrainId = "TrainId";
	
	private static final String SOAP_METHOD_NAME = "company_list_get";
	
	public CompanyListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/** company_list_get(机构列表) */
	public void setParams(String UserName,String Company, String LoginName,String OrgCode, int TrainId,int CurrPage)
	{
		addProperty(USERNAME, UserName);
		addProperty(CompanyListParams.CurrPage, CurrPage);
		addProperty(CompanyListParams.Company, Company);
		addProperty(CompanyListParams.LoginName, LoginName);
		addProperty(CompanyListParams.OrgCode,OrgCode);
		addProperty(CompanyListParams.TrainId, TrainId);
		// The signature takes the values in a different order from the properties: UserName,
		// TrainId, Company, LoginName, OrgCode, CurrPage. Because the chain starts with a String,
		// the ints are appended as decimal text, so "u", 7, "c", "l", "o", 2 gives "u7clo2".
		setSign(UserName + TrainId + Company + LoginName + OrgCode + CurrPage, Config.BASE_APP_KEY3);
	}
}
