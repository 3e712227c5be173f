/*
 * Prepares the paged team_join_list SOAP call from a user name, a group id, a join type and a page
 * number.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class Processing_ListParams extends BaseParams
{
	/** 用户名 */
	public static final String USERNAME = "UserName";
	/** 组号 */
	public static final String GroupId = "GroupId";
	/** 类型 */
	public static final String JoinType = "JoinType";
	/** 当前页数 */
	public static final String CurrPage = "CurrPage";
	
	private static final String SOAP_METHOD_NAME = "team_join_list";
	
	public Processing_ListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	//team_join_list
	public void setParams(String UserName,int GroupId, int JoinType,int CurrPage)
	{
		addProperty(USERNAME, UserName);
		addProperty(Processing_ListParams.GroupId, GroupId);
		addProperty(Processing_ListParams.JoinType, JoinType);
		addProperty(Processing_ListParams.CurrPage, CurrPage);
		// The signature follows the property order, with the ints written as decimal text: "u",
		// group 12, type 0, page 1 gives "u1201".
		setSign(UserName + GroupId + JoinType + CurrPage, Config.BASE_APP_KEY3);
	}
}
