package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class TeacherParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//密码：表示登录者密码
	public static final String PASSWORD = "Password";
	
	//手机号码：表示注册者的手机号（必须提交）
	public static final String MOBILE = "Mobile";
	
	//验证码：表示注册时手机号获取的验证码，预留参数暂不使用
	public static final String MCODE = "MCode";
	
	//邮箱：表示验证者的邮箱（必须提交）
	public static final String EMAIL = "Email";
	
	//请求方法名称
	private static final String SOAP_METHOD_REGISTER = "user_reg";
	
	public TeacherParams() {
		// Uses BASE_APP_KEY2, unlike the KEY3 classes here, for both the constructor and the
		// signature.
		super("http://tempuri.org/", SOAP_METHOD_REGISTER, Config.BASE_APP_KEY2);
	}
	
	/**
	 * @param userName 用户名
	 * @param password 密码
	 * @param mobile 手机号
	 * @param mCode 验证码
	 * @param email 电邮
	 */
	public void setParams(String userName, String password, String mobile, String mCode, String email) {
		addProperty(USERNAME, userName);
		addProperty(PASSWORD, password);
		addProperty(MOBILE, mobile);
		addProperty(MCODE, mCode);
		addProperty(EMAIL, email);
		
		// The password is part of the signed text. mCode, though reserved per its field note, is
		// also signed, and a null enters as "null".
		setSign(userName+password+mobile+mCode+email, Config.BASE_APP_KEY2);
	}
}
