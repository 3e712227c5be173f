/*
 * Builds the signed stu_face_camera_add SOAP request that submits a face capture for a course in a
 * class. setParams appends user, class, course and the capture data. It then signs those four
 * values concatenated in that order, so the capture string is part of the signed text.
 */
package com.elnenix.ok99.module.http.params;

/***人脸抄报***/
public class AddStuFaceCameraParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "stu_face_camera_add";
	
	/***用户名***/
	public static final String USERNAME = "UserName";
	/***班级ID***/
	public static final String CLASSID = "ClassId";
	/***课程ID***/
	public static final String COURSEID = "CourseId";
	/***人脸抄报***/
	public static final String CAMERA = "Camera";
	
	public AddStuFaceCameraParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/***设置参数***/
	public void setParams( String userName, String classid, String courseid, String camera )
	{
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classid);
		addProperty(COURSEID, courseid);
		addProperty(CAMERA, camera);
		
		setSign(userName + classid + courseid + camera);
	}
	
}
