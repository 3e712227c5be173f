/*
 * Builds the signed stu_class_cou_sel SOAP request that selects courses within a class. couIdList
 * is sent as one string property and is signed exactly as passed, after userName and classId.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 选课
 */
public class AddStuCourseParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "stu_class_cou_sel";
	
	public static final String USERNAME = "UserName";
	public static final String CLASSID = "ClassId";
	public static final String COUIDLIST = "CouIdList";
	
	public AddStuCourseParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/***设置参数**/
	public void setParams(String userName,String classId,String couIdList)
	{
		addProperty(USERNAME,userName);
		addProperty(CLASSID,classId);
		addProperty(COUIDLIST,couIdList);
		
		setSign(userName+classId+couIdList);
	}
	
}
