/*
 * Builds the stu_class_apply SOAP request with no key: setParams adds the user name and class id,
 * then passes their concatenation, user name first, to setSign.
 */
package com.elnenix.ok99.module.http.params;

public class Stu_Class_ApplyParams extends BaseParams {

	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";

	//班级 ID
	public static final String CLASSID = "ClassId";

	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_class_apply";

	public Stu_Class_ApplyParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}

	/**
	 *
	 ** 班级申请
	 */
	public void setParams(String userName, String classId) {
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);

		setSign(userName+classId);
	}


}
