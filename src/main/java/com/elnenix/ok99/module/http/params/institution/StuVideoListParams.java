/*
 * Prepares the paged stu_video_list SOAP call. setParams adds ten properties, from the user name
 * and train id through the name, company and status filters to a time range and page, and signs
 * them in that order.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class StuVideoListParams extends BaseParams
{
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 培训号 */
	public static final String TRAINID = "TrainId ";
	/** 学员姓名 */
	public static final String STUNAME = "StuName";
	/** 真实姓名 */
	public static final String REALNAME = "RealName";
	/** 单位 */
	public static final String COMPANY = "Company";
	public static final String CKSTATUS = "CKStatus";
	/** 学习状态 */
	public static final String STUDYSTATUS = "StudyStatus";
	/** 开始时间 */
	public static final String STARTTIME = "StartTime";
	/** 结束时间 */
	public static final String ENDTIME = "EndTime";
	/** 当前页面数 */
	public static final String CURRPAGE = "CurrPage";		
		
	private static final String SOAP_METHOD_NAME = "stu_video_list";
	
	public StuVideoListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/*stu_video_list监控视频列表 */
	public void setParams(String UserName,String StuName,String RealName,String Company,int CKStatus,int StudyStatus,String StartTime,String EndTime,int TrainId,int CurrPage)
	{
		addProperty(USERNAME, UserName);
		// TrainId is the ninth parameter but is added second and signed second.
		addProperty(TRAINID, TrainId);
		addProperty(STUNAME, StuName);
		addProperty(REALNAME, RealName);
		addProperty(COMPANY, Company);
		addProperty(CKSTATUS, CKStatus);
		addProperty(STUDYSTATUS, StudyStatus);
		addProperty(STARTTIME, StartTime);
		addProperty(ENDTIME, EndTime);
		addProperty(CURRPAGE, CurrPage);
		
		// For example, "u", train 6, "s", "r", "c", 1, 0, "a", "b", page 2 gives "u6src10ab2".
		setSign(UserName + TrainId + StuName + RealName + Company + CKStatus + StudyStatus + StartTime + EndTime +CurrPage, Config.BASE_APP_KEY3);
	}
}
