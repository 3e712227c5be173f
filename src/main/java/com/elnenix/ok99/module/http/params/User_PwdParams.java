/*
 * Builds the request for the "user_pwd_find" SOAP call, which recovers a forgotten password.
 * setRegistParams adds the user name, user type and mobile number, then signs those three values
 * joined in that order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * <h3>描述：忘记密码接口</h3>
 */
public class User_PwdParams extends BaseParams {

	private final static String SOAP_METHOD_REGISTER = "user_pwd_find";
	public final static String UserName = "UserName";
	public final static String UserType = "UserType";
	public final static String Mobile = "Mobile";

	public User_PwdParams() {
		super("http://tempuri.org/", SOAP_METHOD_REGISTER);
	}

	public void setRegistParams(String userName, String userType, String mobile) {

		addProperty(UserName, userName);
		addProperty(UserType, userType);
		addProperty(Mobile, mobile);
		setSign(userName + userType + mobile);
	}
}
