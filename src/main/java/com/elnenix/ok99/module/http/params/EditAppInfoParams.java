/*
 * Builds the signed app_info_edit SOAP request that updates an info item's title, content, link,
 * reply permission, recipients and hot flag. ApiKey and Sign both use Config.BASE_APP_KEY3. The
 * four int arguments are sent as int properties and enter the signed text as decimal digits.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

public class EditAppInfoParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "app_info_edit";
	
	public static final String USERNAME = "UserName";
	public static final String INFOID = "InfoId";
	public static final String TITLE = "Title";
	public static final String CONTENT = "Content";
	public static final String LINKURL = "LinkUrl";
	public static final String ISALLOWREPLY = "IsAllowReply";
	public static final String RECIVETYPE = "ReciveType";
	public static final String RECIVELIST = "ReciveList";
	public static final String ISHOT = "IsHot";
	
	public EditAppInfoParams()
	{
		super(NAMESPACE,SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	
	public void setParams( String username, int infoid, String title, String content, String linkurl,
			int isallowreply, int recivetype, String recivelist, int ishot )
	{
		addProperty(USERNAME, username);
		addProperty(INFOID, infoid);
		addProperty(TITLE, title);
		addProperty(CONTENT, content);
		addProperty(LINKURL, linkurl);
		addProperty(ISALLOWREPLY, isallowreply);
		addProperty(RECIVETYPE, recivetype);
		addProperty(RECIVELIST, recivelist);
		addProperty(ISHOT, ishot);
		
		// For example, isallowreply 1, recivetype 0 and ishot 0 appear as "1", "0" and "0" at
		// their positions; the text holds no separators between fields.
		setSign(username+infoid+title+content+linkurl+isallowreply+recivetype+recivelist+ishot, Config.BASE_APP_KEY3);
	}
}
