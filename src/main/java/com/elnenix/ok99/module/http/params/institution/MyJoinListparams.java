/*
 * Prepares the paged my_join_list SOAP call from a user name, a user type, a completion type, a
 * time range and a page number. The values are signed in the order they are added.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class MyJoinListparams extends BaseParams
{
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 当前页面数 */
	public static final String CURRPAGE = "CurrPage";
	/** 用户类型 */
	public static final String USERTYPE = "UserType";
	/** 开始时间 */
	public static final String STARTTIME ="StartTime";
	/** 结束时间 */
	public static final String ENDTIME = "EndTime";
	/** 待结业(0) 已结业(1) */
	public static final String CKTYPE = "CKType";	
	
	private static final String SOAP_METHOD_NAME = "my_join_list";
	
	public MyJoinListparams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/** my_join_list	我的班级列表 */
	public void setParams(String UserName, int UserType, int CKType, String StartTime, String EndTime,int CurrPage)
	{
		addProperty(USERNAME, UserName);
		addProperty(USERTYPE, UserType);
		addProperty(CKTYPE, CKType);
		addProperty(STARTTIME, StartTime);
		addProperty(ENDTIME, EndTime);
		addProperty(CURRPAGE, CurrPage);
		// The start and end times are Strings and enter the signature exactly as passed. For
		// example, "u", 1, 0, "s", "e", 2 gives "u10se2".
		setSign(UserName + UserType + CKType + StartTime + EndTime + CurrPage, Config.BASE_APP_KEY3);
	}
}
