/*
 * Builds the app_info_read_list request for a page of a notice's read records. The constructor and
 * setParams both pass Config.BASE_APP_KEY3 for signing.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

/**
 * @Description：获取通知阅读列表
 */

public class GetReadAppInfoListParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String INFOID = "InfoId";//	1	通知表编号（app_info表ID）
    public static final String CURRPAGE = "CurrPage";//	2	当前页码

    private static final String SOAP_METHOD_NAME = "app_info_read_list";

    public GetReadAppInfoListParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }

    public void setParams(String userName, int infoId, int currPage) {
        addProperty(USERNAME, userName);
        addProperty(INFOID, infoId);
        addProperty(CURRPAGE, currPage);
        // Ints are joined as decimal text: user "a", infoId 15 and currPage 2 give "a152".
        setSign(userName + infoId + currPage, Config.BASE_APP_KEY3);
    }
}
