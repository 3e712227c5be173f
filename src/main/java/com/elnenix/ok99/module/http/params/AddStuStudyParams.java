/*
 * Builds the signed stu_class_study_submit SOAP request that reports video study progress.
 * setParams appends user, class, course, chapter, study time and client IP. It then adds a Sign
 * over the six values in the same order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 视频学习
 */
public class AddStuStudyParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "stu_class_study_submit";
	
	public static final String USERNAME = "UserName";
	public static final String CLASSID = "ClassId";
	public static final String COURSEID = "CourseId";
	public static final String CHAPTERID = "ChapterId";
	public static final String STUDYTIME = "StudyTime";
	public static final String IP = "Ip";
	
	public AddStuStudyParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/***设置参数**/
	public void setParams(String userName,String classId,String courseId,String chapterId,String studyTime, String ip)
	{
		addProperty(USERNAME,userName);
		addProperty(CLASSID,classId);
		addProperty(COURSEID,courseId);
		addProperty(CHAPTERID,chapterId);
		addProperty(STUDYTIME,studyTime);
		addProperty(IP,ip);
		
		// studyTime is signed exactly as passed, so its text form here is the same as the property
		// value sent.
		setSign(userName + classId + courseId + chapterId + studyTime + ip);
	}
	
}
