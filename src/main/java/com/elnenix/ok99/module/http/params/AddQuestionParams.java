/*
 * Prepares the signed qa_send SOAP request that posts a question. After BaseParams adds ApiKey and
 * TimeStamp, setParams appends the user, train, class, course, title, content and type fields. It
 * then adds a Sign computed over those eight values in the same order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 发布问题
 */
public class AddQuestionParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "qa_send";
	
	public static final String USERNAME = "UserName";
	public static final String TRAINID = "TrainId";
	public static final String CLASSID = "ClassId";
	public static final String COURSEID = "CourseId";
	public static final String TITLE = "Title";
	public static final String CONTENT = "Content";
	public static final String QTYPE = "Qtype";
	public static final String TYPEID = "TypeId";
	
	public AddQuestionParams()
	{
		super(BaseParams.NAMESPACE, SOAP_METHOD_NAME);
	}
	
	public void setParams( String userName, String trainid, String classid, String courseid,
			String title, String content, String qtype, String typeid )
	{
		addProperty(USERNAME, userName);
		addProperty(TRAINID, trainid);
		addProperty(CLASSID, classid);
		addProperty(COURSEID, courseid);
		addProperty(TITLE, title);
		addProperty(CONTENT, content);
		addProperty(QTYPE, qtype);
		addProperty(TYPEID, typeid);
		
		// The content order matches the addProperty order above; for example, qtype "1" and typeid
		// "2" end the string as "...12".
		setSign(userName + trainid + classid + courseid + title + content + qtype + typeid);
	}
	
}
