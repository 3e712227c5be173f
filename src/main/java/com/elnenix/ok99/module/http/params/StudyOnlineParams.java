/*
 * Builds the stu_study_online SOAP request under Config.BASE_APP_KEY3. setParams adds the user
 * name and page number and passes their joined text to setSign with that key; for example, "amy"
 * and page 2 give "amy2".
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class StudyOnlineParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//当前页
	public static final String CURRPAGE = "CurrPage";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "stu_study_online";
	
	public StudyOnlineParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param currPage 当前页
	 */
	public void setParams(String userName, int currPage) {
		addProperty(USERNAME, userName);
		addProperty(CURRPAGE, currPage);
		
		setSign(userName+currPage, Config.BASE_APP_KEY3);
	}

}
