/*
 * Prepares the paged review_stu_list SOAP call with fourteen properties. These are name and
 * company filters, a class id, a time range, three review states CR1 to CR3, a CType, a CmpId and
 * the train id, built into one signature string.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class StuReviewListParams extends BaseParams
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
	/** 班级 */
	public static final String ClassId = "ClassId";
	/** 开始时间 */
	public static final String StartTime = "StartTime";
	/** 结束时间 */
	public static final String EndTime = "EndTime";
	/** 未评审(0),同意(1),拒绝(2) */
	public static final String CR1 = "CR1";
	/** 未评审(0),同意(1),拒绝(2) */
	public static final String CR2 = "CR2";
	/** 未评审(0),同意(1),拒绝(2) */
	public static final String CR3 = "CR3";
	/** 1是学员未经报名审批、交费审批。2是经过报名审批、交费审批的学员 */
	public static final String CType = "CType";
	/** 培训状态 */
	public static final String CmpId = "CmpId";
	/** 培训号 */
	public static final String TrainId = "TrainId";
	
	
	private static final String SOAP_METHOD_NAME = "review_stu_list";
	
	public StuReviewListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/*review_stu_list:评审列表*/
	public void setParams(String UserName,int CurrPage,String StuName,String RealName,
			String Company,int ClassId,String StartTime,String EndTime,int CR1,int CR2,int CR3,int CType,int CmpId,int TrainId)
	{
		addProperty(USERNAME, UserName);
		addProperty(StuReviewListParams.CurrPage, CurrPage);
		addProperty(StuReviewListParams.StuName, StuName);
		addProperty(StuReviewListParams.RealName, RealName);
		addProperty(StuReviewListParams.Company, Company);
		addProperty(StuReviewListParams.ClassId, ClassId);
		addProperty(StuReviewListParams.StartTime, StartTime);
		addProperty(StuReviewListParams.EndTime, EndTime);
		addProperty(StuReviewListParams.CR1, CR1);
		addProperty(StuReviewListParams.CR2, CR2);
		addProperty(StuReviewListParams.CR3, CR3);
		addProperty(StuReviewListParams.CType, CType);
		addProperty(StuReviewListParams.CmpId, CmpId);
		addProperty(StuReviewListParams.TrainId, TrainId);
		// TrainId is added last but signed second, so the signature order is not the property
		// order. For example, "u", train 6, page 1, "s", "r", "c", class 4, "a", "b", CR1 1, CR2
		// 0, CR3 2, CType 2, CmpId 3 gives "u61src4ab10223".
		setSign(UserName + TrainId + CurrPage + StuName + RealName + Company + ClassId + StartTime + EndTime + CR1 + CR2 + CR3 + CType + CmpId, Config.BASE_APP_KEY3);
	}
}
