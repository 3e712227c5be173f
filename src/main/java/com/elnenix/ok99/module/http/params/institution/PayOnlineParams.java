/*
 * Prepares the paged onlinepay_detail_list_get SOAP call. setParams adds eleven properties, from
 * the user name and time range through the payment filters to the train id and page. It then
 * builds a signature string from ten of those values in a different order.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class PayOnlineParams  extends BaseParams
{
	/** 姓名 */
	public static final String USERNAME = "UserName";
	public static final String StartTime = "StartTime";
	public static final String EndTime = "EndTime";
	public static final String PayCode = "PayCode";
	public static final String PayUser ="PayUser";
	public static final String ClassName = "ClassName";	
	public static final String PayIdentity = "PayIdentity";	
	public static final String PayType = "PayType";
	public static final String PayStatus = "PayStatus";
	public static final String CurrPage = "CurrPage";
	public static final String TrainId = "TrainId";
	private static final String SOAP_METHOD_NAME = "onlinepay_detail_list_get";
	
	public PayOnlineParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/** onlinepay_detail_list_get	在线支付明细列表，签名不含 PayUser */
	public void setParams(String UserName, String StartTime, String EndTime, String PayCode, String PayUser,String ClassName, int PayIdentity, int PayType, int PayStatus, int TrainId, int CurrPage)
	{
		addProperty(USERNAME, UserName);
		addProperty(PayOnlineParams.StartTime, StartTime);
		addProperty(PayOnlineParams.EndTime, EndTime);
		addProperty(PayOnlineParams.PayCode, PayCode);
		addProperty(PayOnlineParams.PayUser, PayUser);
		addProperty(PayOnlineParams.ClassName, ClassName);
		addProperty(PayOnlineParams.PayIdentity, PayIdentity);
		addProperty(PayOnlineParams.PayType, PayType);
		addProperty(PayOnlineParams.PayStatus, PayStatus);
		addProperty(PayOnlineParams.TrainId, TrainId);
		addProperty(PayOnlineParams.CurrPage, CurrPage);
		// TrainId is added tenth but signed second, right after UserName. For example, "u", train
		// 4, "s", "e", "p", "c", 1, 2, 0, page 1 gives "u4sepc1201".
		setSign(UserName + TrainId + StartTime + EndTime + PayCode + ClassName + PayIdentity + PayType 
				+ PayStatus + CurrPage, Config.BASE_APP_KEY3);
	}
}
