/*
 * Builds the stu_class_apply SOAP request. setParams adds UserName and ClassId and signs their
 * concatenation, so "amy" and "12" give "amy12".
 */
package com.elnenix.ok99.module.http.params;

public class SendCheckGradesParams extends BaseParams {

	private static final String SOAP_METHOD_LOGIN = "stu_class_apply";

	public static final String USERNAME = "UserName";
	public static final String CLASSID = "ClassId";

	public SendCheckGradesParams() {
		super("http://tempuri.org/", SOAP_METHOD_LOGIN);
	}

	public void setParams(String userName, String classId) {
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);
		setSign(userName + classId);
	}
}
