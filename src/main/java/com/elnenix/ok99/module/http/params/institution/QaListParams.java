/*
 * Prepares the paged qa_list_get SOAP call. setParams adds ten filter and paging properties and
 * passes setSign the same ten values, concatenated in that order, with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class QaListParams extends BaseParams
{
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 培训号 */
	public static final String TRAINID = "TrainId";
	/** 开始时间 */
	public static final String STARTTIME = "StartTime";
	/** 结束时间 */
	public static final String ENDTIME = "EndTime";
	/** 题目搜索 */
	public static final String TITLE = "Title";
	/** 学员搜索 */
	public static final String STUNAME = "StuName";
	/** 回复状态 */
	public static final String REPLYSTATUS = "ReplyStatus";
	/** 查看(close)\未查看(open) */
	public static final String CkSTATUS = "CkStatus";
	/** 题目分类 知识2，成绩4，操作3，其它1 */
	public static final String TYPEID = "TypeId";
	/** 当前页面数 */
	public static final String CURRPAGE = "CurrPage";	
		
	private static final String SOAP_METHOD_NAME = "qa_list_get";
	
	public QaListParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/** qa_list_get	答疑列表 */
	public void setParams(String UserName, int TrainId, String StartTime, String EndTime, String Title,
										   String StuName, int ReplyStatus, int CkStatus, int TypeId, int CurrPage)
	{
		addProperty(USERNAME, UserName);
		addProperty(TRAINID, TrainId);
		addProperty(STARTTIME, StartTime);
		addProperty(ENDTIME, EndTime);
		addProperty(TITLE, Title);
		addProperty(STUNAME, StuName);
		addProperty(REPLYSTATUS, ReplyStatus);
		addProperty(CkSTATUS, CkStatus);
		addProperty(TYPEID, TypeId);
		addProperty(CURRPAGE, CurrPage);
		// For example, "u", 3, "s", "e", "t", "n", 0, 1, 2, 1 gives "u3setn0121". The ints sit
		// directly against the text with no separator.
		setSign(UserName + TrainId + StartTime + EndTime + Title + StuName + ReplyStatus + CkStatus + TypeId + CurrPage, Config.BASE_APP_KEY3);
	}
}
