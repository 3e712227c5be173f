package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class StuStudyListParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//学员Id
	public static final String StudentId = "StudentId";
	
	//班级Id
	public static final String ClassId = "ClassId";
	
	//课程Id
	public static final String CourseId = "CourseId";
	
	//当前页
	public static final String CurrPage = "CurrPage";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_study_list";

	public StuStudyListParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param studentId 学员Id
	 * @param classId 班级Id
	 * @param courseId 课程Id
	 * @param currPage 当前页
	 */
	public void setParams(String userName, int studentId, int classId, int courseId, int currPage) {
		addProperty(USERNAME, userName);
		addProperty(StudentId, studentId);
		addProperty(ClassId, classId);
		addProperty(CourseId, courseId);
		addProperty(CurrPage, currPage);
		
		// The four ints follow userName, so they print as plain digits with no separator.
		// studentId 12, classId 3 and studentId 1, classId 23 both contribute "123".
		setSign(userName+studentId+classId+courseId+currPage, Config.BASE_APP_KEY3);
	}
}
