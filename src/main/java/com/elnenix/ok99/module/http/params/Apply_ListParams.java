/*
 * Builds the signed my_join_list SOAP request for one page of a user's join list, filtered by
 * check type and a time range. Both the ApiKey and the sign use the overloads that take
 * Config.BASE_APP_KEY explicitly.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class Apply_ListParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "my_join_list";
	
	public static final String USERNAME = "UserName";
	public static final String USERTYPE = "UserType";
	public static final String CKTYPE = "CKType";
	public static final String STARTTIME = "StartTime";
	public static final String ENDTIME = "EndTime";
	public static final String CURRPAGE = "CurrPage";
	
	public Apply_ListParams()
	{
		super(NAMESPACE,SOAP_METHOD_NAME,Config.BASE_APP_KEY);
	}
	
	public void setParams( String username, int usertype, String cktype, String starttime, String endtime, int currpage )
	{
		addProperty(USERNAME, username);
		addProperty(USERTYPE, usertype);
		addProperty(CKTYPE, cktype);
		addProperty(STARTTIME, starttime);
		addProperty(ENDTIME, endtime);
		addProperty(CURRPAGE, currpage);
		
		// Concatenation turns the two ints into decimal text, so usertype 2 and currpage 1 appear
		// as "2" and "1" in the signed string.
		setSign(username+usertype+cktype+starttime+endtime+currpage, Config.BASE_APP_KEY);
	}
	
}
