/*
 * Builds an app_info_read_list request with the same method, fields and key as
 * GetReadAppInfoListParams. The constructor and setParams both pass Config.BASE_APP_KEY3 for
 * signing.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

/**
 * Description: 获取通知阅读列表
 *
 */

public class ListAppInfoReadParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String INFOID = "InfoId";
    public static final String CURRPAGE = "CurrPage";
    private static final String SOAP_METHOD_NAME = "app_info_read_list";

    public ListAppInfoReadParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }

    public void setParams(String userName, int infoId, int currPage) {
        addProperty(USERNAME, userName);
        addProperty(INFOID, infoId);
        addProperty(CURRPAGE, currPage);
        // Ints become decimal text: "a", 4 and 1 give "a41".
        setSign(userName + infoId + currPage, Config.BASE_APP_KEY3);
    }
}
