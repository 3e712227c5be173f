/*
 * Prepares the paged review_ok_stu_list SOAP call. setParams adds eleven properties: the user
 * name, train id, page, the name, company and class filters, CmpId, CKStatus and a check time
 * range. It signs them in that same order.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class StuReciewOkListParams extends BaseParams
{
	/** 用户名 */
	public static final String USERNAME = "UserName";
	/** 当前页数 */
	public static final String CurrPage = "CurrPage";
	/** 学员姓名 */
	public static final String StuName = "StuName";
	/** 真实姓名 */
	public static final String RealName = "RealName";
	/** 单位 */
	public static final String Company = "Company";
	/** 班级名称 */
	public static final String ClassName = "ClassName";
	/** 培训状态 */
	public static final String CmpId = "CmpId";
	/** 通过状态 */
	public static final String CKStatus = "CKStatus";
	/** 开始时间 */
	public static final String CkStartTime = "CkStartTime";
	/** 结束时间 */
	public static final String CkEndTime = "CkEndTime";
	/** 培训号 */
	public static final String TrainId = "TrainId";
	private static final String SOAP_METHOD_NAME = "review_ok_stu_list";
	public StuReciewOkListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/**
	 * review_ok_stu_list:评审通过列表
	 * */
	public void setParams(String UserName,int CurrPage,String StuName,String RealName,String 
							 Company,String ClassName,int CmpId,int CKStatus,String CkStartTime,String CkEndTime,int TrainId)
	{
		// TrainId is the last method parameter but is added second and signed second, right after
		// UserName.
		addProperty(USERNAME, UserName);
		addProperty(StuReciewOkListParams.TrainId, TrainId);
		addProperty(StuReciewOkListParams.CurrPage, CurrPage);
		addProperty(StuReciewOkListParams.StuName, StuName);
		addProperty(StuReciewOkListParams.RealName, RealName);
		addProperty(StuReciewOkListParams.Company, Company);
		addProperty(StuReciewOkListParams.ClassName, ClassName);
		addProperty(StuReciewOkListParams.CmpId, CmpId);
		addProperty(StuReciewOkListParams.CKStatus, CKStatus);
		addProperty(StuReciewOkListParams.CkStartTime, CkStartTime);
		addProperty(StuReciewOkListParams.CkEndTime, CkEndTime);
		// For example, "u", train 6, page 1, "s", "r", "c", "k", 2, 1, "a", "b" gives
		// "u61srck21ab".
		setSign(UserName + TrainId + CurrPage + StuName + RealName + Company + ClassName + CmpId + CKStatus+CkStartTime+CkEndTime, Config.BASE_APP_KEY3);
	}
}
