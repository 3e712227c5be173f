/*
 * Builds the stu_auth_edit request. The constructor passes the namespace and method name to
 * BaseParams. setParams then adds the user name, real name and ID code as properties and signs
 * their concatenation.
 */
package com.elnenix.ok99.module.http.params;

/** 
 * @Description: TODO(设置学生实名认证) 
 */

public class EditStuAuthParams extends BaseParams{
	public static final String USERNAME = "UserName";
	public static final String REALNAME = "RealName";
	public static final String IDCODE ="IdCode";
	private static final String SOAP_METHOD_NAME = "stu_auth_edit";
	
	public EditStuAuthParams(){
		super("http://tempuri.org/",SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名
	 * @param realName 真实姓名
	 * @param idCode 身份证号
	 */
	public void setParams(String userName, String realName, String idCode){
		addProperty(USERNAME, userName);
		addProperty(REALNAME, realName);
		addProperty(IDCODE, idCode);
		// The sign input is the three values joined with no separator, in property order; a null
		// value becomes the text "null" here.
		setSign(userName + realName + idCode);
	}

}
