/*
 * Builds the user_login SOAP request. setLoginParams adds user name, password and user type as
 * properties and signs all three.
 */
package com.elnenix.ok99.module.http.params;

public class LoginParams extends BaseParams {

	private static final String SOAP_METHOD_LOGIN = "user_login";

	public static final String USERNAME = "UserName";
	public static final String PASSWORD = "Password";
	public static final String USERTYPE = "UserType";
	// 用户类型：1，学员；4，企业用户
	public static final String USER_TYPE_STUDENT = "1";
	public static final String USER_TYPE_COMPANY = "4";

	public LoginParams() {
		super("http://tempuri.org/", SOAP_METHOD_LOGIN);
	}

	public void setLoginParams(String userName, String password, String userType) {
		addProperty(USERNAME, userName);
		addProperty(PASSWORD, password);
		addProperty(USERTYPE, userType);
		// The password is part of the signed string: "amy", "pw" and USER_TYPE_STUDENT sign
		// "amypw1".
		setSign(userName + password + userType);
	}
}
