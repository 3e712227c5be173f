/*
 * Builds the signed class_fields_get SOAP request for a class's business regions and majors.
 * classId alone is both the only field and the signed content.
 */
package com.elnenix.ok99.module.http.params;

/***
 * 获取班级业务办理区域、主理专业
 */
public class Class_Fields_Params extends BaseParams
{
	private static final String SOAP_METHOD_LOGIN = "class_fields_get";
	
	public static final String CLASSID = "ClassId";
	
	public Class_Fields_Params()
	{
		super(NAMESPACE, SOAP_METHOD_LOGIN);
	}

	/**
	 * 设置参数
	 */
	public void setParams( String classId )
	{
		addProperty(CLASSID, classId);
		
		setSign(classId);
	}
}
