/*
 * Prepares the im_msg_get SOAP call from a user name, an integer user type and a message code, and
 * signs them in the order they are added.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class ImMsgGetParams extends BaseParams
{
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 用户类型 */
	public static final String USERTYPE = "UserType";	
	/** 消息码 */
	public static final String MSGCODE = "MsgCode";
	private static final String SOAP_METHOD_NAME = "im_msg_get";
	
	public ImMsgGetParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/** im_msg_get(消息获取详情) */
	public void setParams(String UserName, int UserType, String MsgCode)
	{
		addProperty(USERNAME, UserName);
		addProperty(USERTYPE, UserType);
		addProperty(MSGCODE, MsgCode);
		// For example, "u", 1, "m9" gives the signature input "u1m9".
		setSign(UserName + UserType + MsgCode, Config.BASE_APP_KEY3);
	}
}
