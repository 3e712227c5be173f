/*
 * Builds the stu_class_exam_option SOAP request, which carries no key. setParams adds the user
 * name, class id and course id as properties, then hands their plain concatenation to the
 * one-argument setSign.
 */
package com.elnenix.ok99.module.http.params;

public class StuClassExamOptionParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//班级Id
	public static final String CLASSID = "ClassId";
	
	//课程Id
	public static final String COURSEID = "CourseId";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_class_exam_option";
	
	public StuClassExamOptionParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param classId 班级Id
	 * @param courseId 课程Id
	 */
	public void setParams(String userName, String classId, String courseId) {
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);
		addProperty(COURSEID, courseId);
		
		// The join order matches the order of the addProperty calls above.
		setSign(userName+classId+courseId);
	}
}
