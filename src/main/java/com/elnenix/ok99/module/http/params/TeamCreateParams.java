package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class TeamCreateParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//团队分组Id
	public static final String GROUPID = "GroupId";
	
	//绑定的班级Id
	public static final String JPID = "JpId";
	
	//团队名称
	public static final String TEAMNAME = "TeamName";
	
	//加入团队的图标
	public static final String TEAMICO = "TeamIco";
	
	//加入类型：password(密码)，free(自由)，allow(审核后加入)
	public static final String JOINTYPE = "JoinType";
	
	//是否需要提交资料
	public static final String ISNEEDALLOW = "IsNeedAllow";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "team_create";
	
	public TeamCreateParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param groupId 团队分组Id
	 * @param jpId 绑定的班级Id
	 * @param teamName 团队名称
	 * @param teamIco 加入团队的图标
	 * @param joinType 加入类型：password(密码)，free(自由)，allow(审核后加入)
	 * @param isNeedAllow 是否需要提交资料
	 */
	public void setParams(String userName, int groupId, long jpId, String teamName, String teamIco, 
			String joinType, int isNeedAllow) {
		addProperty(USERNAME, userName);
		addProperty(GROUPID, groupId);
		addProperty(JPID, jpId);
		addProperty(TEAMNAME, teamName);
		addProperty(TEAMICO, teamIco);
		addProperty(JOINTYPE, joinType);
		addProperty(ISNEEDALLOW, isNeedAllow);
		
		// jpId is a long and prints as decimal digits. Numbers sit side by side with no separator:
		// groupId 2 and jpId 1005 after "bob" give "bob21005", which is the same as groupId 21
		// with jpId 005 written out. Keep the order identical to the properties.
		setSign(userName+groupId+jpId+teamName+teamIco+joinType+isNeedAllow, Config.BASE_APP_KEY3);
	}
}
