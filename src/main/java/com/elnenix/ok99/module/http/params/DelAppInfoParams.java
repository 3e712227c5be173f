/*
 * Builds the signed app_info_del SOAP request that deletes an info item by id. ApiKey and Sign
 * both use Config.BASE_APP_KEY3, and the int infoid is signed as its decimal text.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class DelAppInfoParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "app_info_del";
	
	public static final String USERNAME = "UserName";
	public static final String INFOID = "InfoId";
	
	public DelAppInfoParams()
	{
		super(NAMESPACE,SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	public void setParams( String username, int infoid )
	{
		addProperty(USERNAME, username);
		addProperty(INFOID, infoid);
		
		setSign(username+infoid, Config.BASE_APP_KEY3);
	}
	
}
