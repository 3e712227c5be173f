/*
 * Builds the signed cou_saygood SOAP request that carries a user's rating of a course in a class.
 * setParams appends four properties after the inherited ApiKey and TimeStamp, then signs their
 * concatenation.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 发表评论
 */
public class AddSayGoodParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "cou_saygood";
	
	public static final String USERNAME = "UserName";
	public static final String CLASSID = "ClassId";
	public static final String COURSEID = "CourseId";
	public static final String GOODTYPE = "GoodType";
	/**评价好*/
	public static final String GOOD_TYPE_1 = "1";
	/**评价一般*/
	public static final String GOOD_TYPE_2 = "2";
	/**评价差*/
	public static final String GOOD_TYPE_3 = "3";
	/**不能评价*/
	public static final String GOOD_TYPE_4 = "4";
	/**已评价过*/
	public static final String GOOD_TYPE_5 = "5";
	
	public AddSayGoodParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	public void setParams(String userName, String classid, String courseid, String goodtype )
	{
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classid);
		addProperty(COURSEID, courseid);
		addProperty(GOODTYPE, goodtype);
		
		// For user "u", class "7", course "9" and GOOD_TYPE_1, the signed text is "u791".
		setSign(userName + classid + courseid + goodtype);
	}
	
}
