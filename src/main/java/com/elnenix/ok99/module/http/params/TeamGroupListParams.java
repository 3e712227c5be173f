/*
 * Builds the team_group_list SOAP request, keyed with Config.BASE_APP_KEY3; the user name is the
 * only property and is itself the whole sign text.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class TeamGroupListParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "team_group_list";
	
	public TeamGroupListParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 */
	public void setParams(String userName) {
		addProperty(USERNAME, userName);
		
		setSign(userName, Config.BASE_APP_KEY3);
	}
}
