/*
 * Builds the stu_class_order_create request that creates a course order. setParams adds the user,
 * class and pay type and signs all three.
 */
package com.elnenix.ok99.module.http.params;

/** 
 * @Description: TODO(获取课程订单) 
 */

public class GetStuClassOrderParams extends BaseParams{
	public static final String USERNAME = "UserName";
	public static final String CLASSID = "ClassId";
	public static final String PAYTYPE = "PayType";
	/**
	 * These are values for the PayType property, passed in as payType, not property names.
	 */
	public static final String PAY_TYPE_ALI = "1";
	public static final String PAY_TYPE_WECHAT = "2";
	
	private static final String SOAP_METHOD_NAME = "stu_class_order_create";
	
	public GetStuClassOrderParams(){
		super("http://tempuri.org/",SOAP_METHOD_NAME);
	}
	
	/**
	 * @param userName 用户名
	 * @param classId 大类编号
	 * @param payType 支付类型(1支付宝 2微信)
	 */
	public void setParams(String userName, String classId, String payType){
		addProperty(USERNAME, userName);
		addProperty(CLASSID, classId);
		addProperty(PAYTYPE, payType);
		// For example, "u", "9" and "2" sign as "u92".
		setSign(userName + classId + payType);
	}

}
