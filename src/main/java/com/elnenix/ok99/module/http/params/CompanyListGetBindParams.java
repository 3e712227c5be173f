/*
 * Builds the signed company_list_get SOAP request for a paged, filtered company list used for
 * binding. setParams adds the filters and the page as properties, then signs them in order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 企业信息绑定获取
 */
public class CompanyListGetBindParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "company_list_get";
	
	public static final String PROVINCEID = "ProvinceId";
	public static final String CITYID = "CityId";
	public static final String NAMEKEY = "NameKey";
	public static final String CERTTYPEID = "CertTypeId";
	public static final String CURRPAGE = "CurrPage";
	
	public CompanyListGetBindParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/***设置参数**/
	public void setParams( String provinceId, String cityId, String nameKey, String certTypeId, String currPage )
	{
		addProperty(PROVINCEID, provinceId);
		addProperty(CITYID, cityId);
		addProperty(NAMEKEY, nameKey);
		addProperty(CERTTYPEID, certTypeId);
		addProperty(CURRPAGE, currPage);
		
		// checkString turns a null filter into "" for the sign only; the properties above still
		// get the raw arguments. currPage is concatenated directly.
		setSign(checkString(provinceId) + checkString(cityId) +
				checkString(nameKey) + checkString(certTypeId) + currPage);
	}
	
}
