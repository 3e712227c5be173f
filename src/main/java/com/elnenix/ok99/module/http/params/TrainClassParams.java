package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class TrainClassParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//培训项目 Id
	public static final String TrainId = "TrainId";
	
	//当前页
	public static final String CURRPAGE = "CurrPage";
	
	//班级名称
	public static final String CLASSNAME = "ClassName";
	
	//是否已结课：0未,1已
	public static final String ISENDSIGN = "IsEndSign";
	
	//是否需要重新考核：0未,1是
	public static final String CKSTATUS = "CKStatus";
	
	//是否在线班级：0未,1是
	public static final String ISONLINE = "IsOnline";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "class_list_get";
	
	public TrainClassParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名
	 * @param currPage 当前页
	 * @param className 班级名称
	 * @param isEndSign 是否已结课：0未,1已
	 * @param ckStatus 是否需要重新考核：0未,1是
	 * @param isOnline 是否在线班级：0未,1是
	 * @param trainId 培训项目 Id
	 */
	public void setParams(String userName, int currPage, String className, int isEndSign, int ckStatus, int isOnline, int trainId) {
		// trainId is the last parameter, but it is the second property and the second item signed.
		// Follow this order, not the parameter order, when editing.
		addProperty(USERNAME, userName);
		addProperty(TrainId, trainId);
		addProperty(CURRPAGE, currPage);
		addProperty(CLASSNAME, className);
		addProperty(ISENDSIGN, isEndSign);
		addProperty(CKSTATUS, ckStatus);
		addProperty(ISONLINE, isOnline);
		
		// For example, "bob", trainId 5, page 1, "A", then 0, 0, 1 sign "bob51A001".
		setSign(userName+trainId+currPage+className+isEndSign+ckStatus+isOnline, Config.BASE_APP_KEY3);
	}
}
