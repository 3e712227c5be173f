package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

/**
 * Builds the app_info_add request; the constructor and setSign both use BASE_APP_KEY3.
 */
public class SendNoticeParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//标题
	public static final String TITLE = "Title";
	
	//内容
	public static final String CONTENT = "Content";
	
	//链接地址
	public static final String LINKURL = "LinkUrl";
	
	//是否允许回复
	public static final String ISALLOWREPLY = "IsAllowReply";
	
	//发布范围
	public static final String RECIVETYPE = "ReciveType";
	
	//指定的接收人
	public static final String RECIVELIST = "ReciveList";
	
	//是否热门
	public static final String ISHOT = "IsHot";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "app_info_add";
	
	public SendNoticeParams() {
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param title 标题
	 * @param content 内容
	 * @param linkUrl 链接地址
	 * @param isAllowReply 是否允许回复
	 * @param reciveType 发布范围
	 * @param reciveList 指定的接收人
	 * @param isHot 是否热门
	 */
	public void setParams(String userName, String title, String content, String linkUrl, int isAllowReply,
			int reciveType, String reciveList, int isHot) {
		addProperty(USERNAME, userName);
		addProperty(TITLE, title);
		addProperty(CONTENT, content);
		addProperty(LINKURL, linkUrl);
		addProperty(ISALLOWREPLY, isAllowReply);
		addProperty(RECIVETYPE, reciveType);
		addProperty(RECIVELIST, reciveList);
		addProperty(ISHOT, isHot);
		
		// The values are joined with no separator, in property order. Because userName comes
		// first, the int flags append as decimal text: isAllowReply 1, reciveType 0, reciveList
		// "a", isHot 1 end the string with "10a1".
		setSign(userName+title+content+linkUrl+isAllowReply+reciveType+reciveList+isHot, Config.BASE_APP_KEY3);
	}
}
