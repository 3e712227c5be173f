/*
 * Builds the signed stu_camera_add SOAP request that reports a camera capture taken while a
 * student studies or sits an exam. setParams appends seven properties after the inherited ApiKey
 * and TimeStamp, then adds a Sign over the same values.
 */
package com.elnenix.ok99.module.http.params;

/***摄像抄报***/
public class AddStuCameraParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "stu_camera_add";
	
	/***用户名***/
	public static final String USERNAME = "UserName";
	/***考试类型：1学习中，2考核考试中***/
	public static final String CAMTYPE = "CamType";
	/**
	 * Values for CamType, one for the study case and one for the exam case.
	 */
	public static final String CAM_TYPE_STUDY = "1";
	public static final String CAM_TYPE_EXAM = "2";
	/***班级ID***/
	public static final String CLASSID = "ClassId";
	/***课程ID***/
	public static final String COURSEID = "CourseId";
	/***章节ID***/
	public static final String CHAPTERID = "ChapterId";
	/***问题内容***/
	public static final String REMARK = "Remark";
	/***摄像内容***/
	public static final String IMAGEURL = "ImageUrl";
	
	public AddStuCameraParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/***设置参数***/
	public void setParams( String userName, String classid, String courseid, String chapterid, String remark,
		  String camtype, String imageurl )
	{
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classid);
		addProperty(COURSEID, courseid);
		addProperty(CHAPTERID, chapterid);
		addProperty(REMARK, remark);
		addProperty(CAMTYPE, camtype);
		addProperty(IMAGEURL, imageurl);
		
		// Keep this order the same as the addProperty order; imageurl, the capture itself, is
		// signed last.
		setSign(userName + classid + courseid + chapterid + remark + camtype + imageurl);
	}
	
}
