/*
 * Builds the mailcode_send SOAP request. setParams adds user name, email and user type, then signs
 * the three values in that order.
 */
package com.elnenix.ok99.module.http.params;

public class Mailcode_SendParams extends BaseParams {

	// 发送邮箱验证码
	private static final String SOAP_METHOD_LOGIN = "mailcode_send";

	public static final String USERNAME = "UserName";
	public static final String EMAIL = "Email";
	public static final String USERTYPE = "UserType";

	public Mailcode_SendParams() {
		super("http://tempuri.org/", SOAP_METHOD_LOGIN);
	}

	public void setParams(String userName, String email, String userType) {
		addProperty(USERNAME, userName);
		addProperty(EMAIL, email);
		addProperty(USERTYPE, userType);
		// No separator is inserted, so "amy", "e" and "1" sign "amye1".
		setSign(userName + email + userType);
	}
}
