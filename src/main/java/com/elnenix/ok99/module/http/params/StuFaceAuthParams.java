package com.elnenix.ok99.module.http.params;

public class StuFaceAuthParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//班级Id
	public static final String CLASSID = "ClassId";
	
	//课程Id
	public static final String COURSEID = "CourseId";
	
	//照片（适用于asp.net）
	public static final String CAMERA = "Camera";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_face_auth";
	
	public StuFaceAuthParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param classId 班级Id
	 * @param courseId 课程Id
	 * @param camera 照片
	 */
	public void setParams(String userName, String classId, String courseId, String camera) {
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);
		addProperty(COURSEID, courseId);
		addProperty(CAMERA, camera);
		
		// The photo string itself is part of the signed text, so the signature input grows with
		// the image. A null camera signs as "null".
		setSign(userName+classId+courseId+camera);
	}
}
