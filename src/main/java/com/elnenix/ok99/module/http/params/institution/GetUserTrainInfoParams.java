/*
 * Prepares the user_train_info_get SOAP call, whose only property is the user name.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class GetUserTrainInfoParams extends BaseParams
{
	public static final String USERNAME = "UserName";
	private static final String SOAP_METHOD_NAME = "user_train_info_get";
	
	public GetUserTrainInfoParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/** 获取用户当前培训信息 */
	public void setParams(String UserName)
	{
		addProperty(USERNAME, UserName );
		// The signature input is just the name, with nothing appended.
		setSign(UserName, Config.BASE_APP_KEY3);
	}
}
