/*
 * Builds the stu_check_list SOAP request. The constructor fixes the namespace, the method and
 * Config.BASE_APP_KEY3. setParams then adds four properties and passes their values to setSign
 * with that same key.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class StuCheckListParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//学员Id
	public static final String STUDENTID = "StudentId";
	
	//班级Id
	public static final String CLASSID = "ClassId";
	
	//当前页
	public static final String CURRPAGE = "CurrPage";
	
	//请求方法名称
	private static final String SOAP_METHOD_LOGIN = "stu_check_list";
	
	public StuCheckListParams() {
		super("http://tempuri.org/", SOAP_METHOD_LOGIN, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param studentId 学员Id
	 * @param classId 班级Id
	 * @param currPage 当前页
	 */
	public void setParams(String userName, int studentId, int classId, int currPage) {
		addProperty(USERNAME, userName);
		addProperty(STUDENTID, studentId);
		addProperty(CLASSID, classId);
		addProperty(CURRPAGE, currPage);
		
		// The sign text joins the values in the order they were added, with each int appended as
		// decimal text: user "amy", student 12, class 3 and page 1 give "amy1231".
		setSign(userName+studentId+classId+currPage, Config.BASE_APP_KEY3);
	}
}
