/*
 * Prepares the paged im_msg_list SOAP call from a user name, a user type and a page number.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class ImMsgListParams extends BaseParams
{
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 用户类型 0教师 1学员 */
	public static final String USERTYPE = "UserType";
	/** 当前页面数 */
	public static final String CURRPAGE = "CurrPage";
	private static final String SOAP_METHOD_NAME = "im_msg_list";
	
	public ImMsgListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/** im_msg_list(消息列表) */
	public void setParams(String UserName, int UserType, int CurrPage)
	{
		addProperty(USERNAME, UserName);
		addProperty(USERTYPE, UserType);
		addProperty(CURRPAGE, CurrPage);
		// The signature follows the property order. User type 1 (a trainee, per the field comment)
		// on page 3 for "u" gives "u13".
		setSign(UserName + UserType +CurrPage, Config.BASE_APP_KEY3);
	}
}
