package com.elnenix.ok99.module.http.params;

public class ShowInfoAppParams extends BaseParams {
	
	//用户名：表示用户登录名
	public static final String USERNAME = "UserName";
	
	//用户类型：0（发布者），1（查询者）
	public static final String USERTYPE = "UserType";
	
	//每条消息唯一的编号
	public static final String MSGID = "MsgId";
	
	//请求方法名称
	private static final String SOAP_METHOD_NAME = "app_info_show";
	
	/**
	 * The key comes from the caller rather than from Config.
	 */
	public ShowInfoAppParams(String key) {
		super("http://tempuri.org/", SOAP_METHOD_NAME, key);
	}
	
	/**
	 * @param userName 用户名：表示用户登录名
	 * @param userType 用户类型：0（发布者），1（查询者）
	 * @param msgId 每条消息唯一的编号
	 * @param key 密钥
	 */
	public void setParams(String userName, int userType, String msgId, String key) {
		addProperty(USERNAME, userName);
		addProperty(USERTYPE, userType);
		addProperty(MSGID, msgId);
		
		// Signs with the key passed here, not the constructor's argument. userType appends as
		// text, so "bob", 1, "m7" sign "bob1m7".
		setSign(userName + userType + msgId, key);
	}
}
