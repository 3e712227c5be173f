/*
 * Builds the team_group_create SOAP request. The constructor supplies Config.BASE_APP_KEY3, and
 * setParams adds the user name, group name and group icon, then passes the three, joined in that
 * order, to setSign with the same key.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class TeamGroupCreateParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//团队分组名称
	public static final String GROUPNAME = "GroupName";
	
	//团队分组图标
	public static final String GROUPICO = "GroupIco";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "team_group_create";
	
	public TeamGroupCreateParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param groupName 团队分组名称
	 * @param groupIco 团队分组图标
	 */
	public void setParams(String userName, String groupName, String groupIco) {
		addProperty(USERNAME, userName);
		addProperty(GROUPNAME, groupName);
		addProperty(GROUPICO, groupIco);
		
		// A null icon would appear as "null" in the sign text.
		setSign(userName+groupName+groupIco, Config.BASE_APP_KEY3);
	}
}
