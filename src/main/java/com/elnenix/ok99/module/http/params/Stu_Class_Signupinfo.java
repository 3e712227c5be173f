/*
 * Builds the stu_class_signupinfo_get SOAP request from a user name and class id. The two
 * constructors differ only in whether a key reaches BaseParams, and the two setParams differ only
 * in whether setSign also gets an appkey. Nothing here ties one choice to the other.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 会议报名信息
 *
 */
public class Stu_Class_Signupinfo extends BaseParams {

	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";

	//班级 ID
	public static final String CLASSID = "ClassId";

	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_class_signupinfo_get";

	public Stu_Class_Signupinfo() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}

	public Stu_Class_Signupinfo(String key) {
		super("http://tempuri.org/", SOAP_METHOD_NAME, key);
	}

	/**
	 * 会议报名信息
	 *
	 */
	public void setParams(String userName, String classId) {
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);

		setSign(userName+classId);
	}

	/**
	 * 会议报名信息
	 *
	 */
	public void setParams(String userName, String classId,String appkey) {
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);

		setSign(userName+classId,appkey);
	}
}
