/*
 * Prepares the stu_class_course_list SOAP call for one student in one class. It has no paging
 * property.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class StuClassCourseListParams extends BaseParams
{
	/** 用户名 */
	public static final String USERNAME = "UserName";
	/** ID号 */
	public static final String StudentId = "StudentId";
	/** 班级ID号 */
	public static final String ClassId = "ClassId";
	
	private static final String SOAP_METHOD_NAME = "stu_class_course_list";
	
	public StuClassCourseListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	//stu_class_course_list	选科
	public void setParams( String UserName,int StudentId,int ClassId)
	{
		addProperty(USERNAME, UserName);
		addProperty(StuClassCourseListParams.StudentId, StudentId);
		addProperty(StuClassCourseListParams.ClassId, ClassId);
		// The ids are joined with no separator, so "u", student 15, class 2 gives "u152".
		setSign(UserName + StudentId + ClassId, Config.BASE_APP_KEY3);
	}
}
