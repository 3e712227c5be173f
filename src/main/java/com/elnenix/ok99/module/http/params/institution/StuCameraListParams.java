/*
 * Prepares the paged stu_camera_list SOAP call from a user name, a student id, a class id, a
 * camera type and a page number.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class StuCameraListParams extends BaseParams
{
	//stu_camera_list	获取摄像头列表
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 学员ID号 */
	public static final String STUDENTID = "StudentId";
	/** 班级ID号 */
	public static final String CLASSID = "ClassId";
	/** 摄像头类型 */
	public static final String CAMTYPE = "CamType";
	/** 当前页数 */
	public static final String CURRPAGE = "CurrPage";
	
	private static final String SOAP_METHOD_NAME = "stu_camera_list";
	
	public StuCameraListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**获取摄像头列表*/
	public void setParams(String UserName,int StudentId, int ClassId, int CamType, int CurrPage)
	{
		addProperty(USERNAME, UserName);
		addProperty(STUDENTID, StudentId);
		addProperty(CLASSID, ClassId);
		addProperty(CAMTYPE, CamType);
		addProperty(CURRPAGE, CurrPage);
		// The signature order matches the property order: "u", student 8, class 2, type 1, page 1
		// gives "u8211".
		setSign(UserName + StudentId+ClassId+CamType+CurrPage, Config.BASE_APP_KEY3);
	}
}
