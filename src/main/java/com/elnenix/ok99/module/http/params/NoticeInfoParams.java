/*
 * Builds the notice_info_get SOAP request for one notice. setParams adds Id, UserName and IsLogin
 * and signs them id first, so "9", "amy", "1" give "9amy1".
 */
package com.elnenix.ok99.module.http.params;

public class NoticeInfoParams extends BaseParams {

	private static final String SOAP_METHOD_NAME = "notice_info_get";

	public static final String ID = "Id";
	public static final String USERNAME = "UserName";
	public static final String ISLOGIN = "IsLogin";

	public static final String INV_TYPE_STUDENT = "1";
	public static final String INV_TYPE_COMPANY = "2";

	public NoticeInfoParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}

	public void setParams(String id, String userName, String isLogin) {
		addProperty(ID, id);
		addProperty(USERNAME, userName);
		addProperty(ISLOGIN, isLogin);
		setSign(id + userName + isLogin);
	}

}
