/*
 * Builds the signed stu_class_signup SOAP request that enrolls a user in a class. The Sign covers
 * userName followed by classId; for example, "u1" and "5" sign the text "u15".
 */
package com.elnenix.ok99.module.http.params;

/**
 * 条件板报名（学员）
 */
public class AddStuClassParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "stu_class_signup";
	
	public static final String USERNAME = "UserName";
	public static final String CLASSID = "ClassId";
	
	public AddStuClassParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/***设置参数**/
	public void setParams(String userName,String classId)
	{
		addProperty(USERNAME,userName);
		addProperty(CLASSID,classId);
		
		setSign(userName + classId);
	}
	
}
