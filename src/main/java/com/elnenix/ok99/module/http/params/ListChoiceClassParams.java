/*
 * Holds parameters for the stu_class_sel SOAP operation. Each setParams overload adds its
 * properties, then signs their values concatenated in the same order they were added.
 */
package com.elnenix.ok99.module.http.params;

public class ListChoiceClassParams extends BaseParams {

	private static final String SOAP_METHOD_LOGIN = "stu_class_sel";

	public static final String USERNAME = "UserName";
	public static final String TRAINID = "TrainId";
	public static final String CURRPAGE = "CurrPage";
	public static final String CLSNAMEKEY = "ClsNameKey";

	public ListChoiceClassParams() {
		super("http://tempuri.org/", SOAP_METHOD_LOGIN);
	}

	public void setParams(String userName, String trainId, String currPage) {
		addProperty(USERNAME, userName);
		addProperty(TRAINID, trainId);
		addProperty(CURRPAGE, currPage);
		setSign(userName + trainId + currPage);
	}

	/**
	 * In this variant ClsNameKey sits between TrainId and CurrPage, and the signed string keeps
	 * that order: "amy", "5", "math", "1" signs "amy5math1".
	 */
	public void setParams(String userName, String trainId,
			String courseNameKey, String currPage) {
		addProperty(USERNAME, userName);
		addProperty(TRAINID, trainId);
		addProperty(CLSNAMEKEY, courseNameKey);
		addProperty(CURRPAGE, currPage);
		setSign(userName + trainId + courseNameKey + currPage);
	}
}
