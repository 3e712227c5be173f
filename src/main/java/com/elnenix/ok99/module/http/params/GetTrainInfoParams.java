/*
 * Builds the user_info_get request. The constructor and setParams both pass Config.BASE_APP_KEY3,
 * and the sign input is just the user name.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

/** 
 * @Description: 获取用户信息
 */

public class GetTrainInfoParams extends BaseParams{
	public static final String USERNAME = "UserName";
	
	private static final String SOAP_METHOD_NAME = "user_info_get";
	
	public GetTrainInfoParams(){
		super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名
	 */
	public void setParams(String userName){
		addProperty(USERNAME, userName);
		setSign(userName, Config.BASE_APP_KEY3);
	}

}
