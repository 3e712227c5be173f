package com.elnenix.ok99.module.http.params;

public class StuClassExamParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//班级Id
	public static final String CLASSID = "ClassId";
	
	//课程Id
	public static final String COURSEID = "CourseId";
	
	//试题Id列表
	public static final String EXIDLIST = "ExIdList";
	
	//试题答案列表
	public static final String EXRESULTLIST = "ExResultList";
	
	//IP地址：表示登录后的IP地址
	public static final String IP = "Ip";
	
	//请求方法名称
	private static final String SOAP_METHOD_LOGIN = "stu_class_exam";
	
	public StuClassExamParams() {
		super("http://tempuri.org/", SOAP_METHOD_LOGIN);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param classId 班级Id
	 * @param courseId 课程Id
	 * @param exIdList 试题Id列表
	 * @param exResultList 试题答案列表
	 * @param ip IP地址：表示登录后的IP地址
	 */
	public void setParams(String userName, String classId, String courseId, String exIdList, String exResultList, String ip) {
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);
		addProperty(COURSEID, courseId);
		addProperty(EXIDLIST, exIdList);
		addProperty(EXRESULTLIST, exResultList);
		addProperty(IP, ip);
		
		// Both list strings are signed exactly as passed, with nothing between values. So
		// "1,2"+"A,B" and "1,2A"+",B" yield the same signed text; ip is always last.
		setSign(userName+classId+courseId+exIdList+exResultList+ip);
	}
}
