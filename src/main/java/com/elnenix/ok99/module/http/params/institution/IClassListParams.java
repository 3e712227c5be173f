/*
 * Prepares the class_list_get SOAP call. setParams adds the user name, the train id, the page and
 * the class filters as properties. It then hands setSign a string built from the same values in
 * the same order.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class IClassListParams extends BaseParams
{
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 上课状态 */
	public static final String IsEndSign = "IsEndSign";
	/** 当前页面数 */
	public static final String CurrPage = "CurrPage";
	/** 班级名称 */
	public static final String ClassName = "ClassName";
	/** 结业状态(已结业，未结业) */
	public static final String CKStatus = "CKStatus";
	public static final String IsOnline = "IsOnline";
	public static final String TrainId = "TrainId";
	
	private static final String SOAP_METHOD_NAME = "class_list_get";
	
	public IClassListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/** class_list_get(班级列表) */
	public void setParams(String UserName, int CurrPage, String ClassName, int IsEndSign,int CKStatus, int IsOnline, int TrainId)
	{
		addProperty(USERNAME, UserName);
		addProperty(IClassListParams.TrainId, TrainId);
		addProperty(IClassListParams.CurrPage, CurrPage);
		addProperty(IClassListParams.ClassName, ClassName);
		addProperty(IClassListParams.IsEndSign, IsEndSign);
		addProperty(IClassListParams.CKStatus, CKStatus);
		addProperty(IClassListParams.IsOnline, IsOnline);
		// The ints become decimal text after the leading String, so "u", TrainId 5, page 1, "A",
		// 0, 1, 0 gives "u51A010".
		setSign(UserName + TrainId + CurrPage + ClassName + IsEndSign + CKStatus + IsOnline, Config.BASE_APP_KEY3);
	}
}
