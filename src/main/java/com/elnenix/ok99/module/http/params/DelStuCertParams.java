/*
 * Builds the signed stu_auth_edit SOAP request that updates a student's real name and ID number.
 * setParams adds userName, realName and idCode, then signs those three values in that order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 学员2修改证件真实姓名、证件号码
 */
public class DelStuCertParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "stu_auth_edit";
	
	public static final String USERNAME = "UserName";
	public static final String REALNAME = "RealName";
	public static final String IDCODE = "IdCode";
	
	public DelStuCertParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	public void setParams( String userName, String realName, String idCode )
	{
		addProperty(USERNAME, userName);
		addProperty(REALNAME, realName);
		addProperty(IDCODE, idCode);
		
		setSign(userName + realName + idCode);
	}
	
}
