/*
 * Builds the mailcode_check SOAP request. setParams adds the email and the code, then signs the
 * email text followed by the code text with nothing between them.
 */
package com.elnenix.ok99.module.http.params;

public class Mailcode_CheckParams extends BaseParams {

	// 验证邮箱验证码
	private static final String SOAP_METHOD_LOGIN = "mailcode_check";

	public static final String EMAIL = "Email";
	public static final String MCODE = "MCode";

	public Mailcode_CheckParams() {
		super("http://tempuri.org/", SOAP_METHOD_LOGIN);
	}

	public void setParams(String email, String mCode) {
		addProperty(EMAIL, email);
		addProperty(MCODE, mCode);
		setSign(email + mCode);
	}
}
