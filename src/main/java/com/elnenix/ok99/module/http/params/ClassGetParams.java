/*
 * Builds the signed class_get SOAP request for one class. Its only field, classId, is also the
 * whole signed content.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 班级信息获取
 */
public class ClassGetParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "class_get";
	
	public static final String CLASSID = "ClassId";
	
	public ClassGetParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/***设置参数**/
	public void setParams(String classId)
	{
		addProperty(CLASSID,classId);
		
		setSign(classId);
	}
	
}
