/*
 * Builds the stu_class_cou_resetstudy SOAP request with no key. setParams adds the user name,
 * class id and course id, then passes the three, joined in that order, to the one-argument
 * setSign.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 清空课程进度提示
 *
 */
public class Stu_Class_Cou_ResetstudyParams extends BaseParams {

	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";

	//班级 ID
	public static final String CLASSID = "ClassId";

	//课程 ID
	public static final String COURSEID = "CourseId";

	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_class_cou_resetstudy";

	public Stu_Class_Cou_ResetstudyParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}

	/**
	 * 清空课程进度提示
	 *
	 */
	public void setParams(String userName, String classId, String courseId) {
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);
		addProperty(COURSEID, courseId);

		setSign(userName+classId+courseId);
	}


}
