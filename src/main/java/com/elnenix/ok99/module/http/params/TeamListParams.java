/*
 * Builds the team_list SOAP request under Config.BASE_APP_KEY3. setParams adds the user name,
 * group id and team name and passes them joined to setSign; for example, "amy", 7 and "red" give
 * "amy7red".
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class TeamListParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//团队分组Id
	public static final String GROUPID = "GroupId";
	
	//团队名称
	public static final String TEAMNAME = "TeamName";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "team_list";
	
	public TeamListParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param groupId 团队分组Id
	 * @param teamName 团队名称
	 */
	public void setParams(String userName, int groupId, String teamName) {
		addProperty(USERNAME, userName);
		// groupId goes in as an int property, but it appears as decimal text in the sign.
		addProperty(GROUPID, groupId);
		addProperty(TEAMNAME, teamName);
		
		setSign(userName+groupId+teamName, Config.BASE_APP_KEY3);
	}
}
