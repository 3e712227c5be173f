/*
 * Builds the team_join_list SOAP request for a filtered, paged list under Config.BASE_APP_KEY3.
 * setParams adds seven properties: the dates and member name as text, and the group, join type and
 * page as ints. It then passes all seven, joined in the same order, to setSign with that key.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class TeamJoinListParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//申请开始日期
	public static final String STARTTIME = "StartTime";
	
	//申请结束日期
	public static final String ENDTIME = "EndTime";
	
	//团队分组Id
	public static final String GROUPID = "GroupId";
	
	//会员名称
	public static final String MEMBERNAME = "MemberName";
	
	//加入类型
	public static final String JOINTYPE = "JoinType";
	
	//当前页
	public static final String CURRPAGE = "CurrPage";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "team_join_list";
	
	public TeamJoinListParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName
	 * @param startTime
	 * @param endTime
	 * @param groupId
	 * @param memberName
	 * @param joinType
	 * @param currPage
	 */
	public void setParams(String userName, String startTime, String endTime, int groupId, 
			String memberName, int joinType, int currPage) {
		addProperty(USERNAME, userName);
		addProperty(STARTTIME, startTime);
		addProperty(ENDTIME, endTime);
		addProperty(GROUPID, groupId);
		addProperty(MEMBERNAME, memberName);
		addProperty(JOINTYPE, joinType);
		addProperty(CURRPAGE, currPage);
		
		// Because userName is a String, each int is appended as decimal text: "amy", "a", "b",
		// group 4, "c", join type 0 and page 1 give "amyab4c01".
		setSign(userName+startTime+endTime+groupId+memberName+joinType+currPage, Config.BASE_APP_KEY3);
	}
}
