/*
 * Builds the notice_list_get SOAP request. setParams puts TrainId first in both the properties and
 * the signed string, ahead of the user name, login flag and page.
 */
package com.elnenix.ok99.module.http.params;

public class ListNoticeParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "notice_list_get";

    public static final String TRAINID = "TrainId";
    public static final String USERNAME = "UserName";
    public static final String ISLOGIN = "IsLogin";
    public static final String CURRPAGE = "CurrPage";

    public static final String INV_TYPE_STUDENT = "1";
    public static final String INV_TYPE_COMPANY = "2";

    public ListNoticeParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String trainId, String userName, String isLogin, String currPage) {
        addProperty(TRAINID, trainId);
        addProperty(USERNAME, userName);
        addProperty(ISLOGIN, isLogin);
        addProperty(CURRPAGE, currPage);
        // "5", "amy", "1", "1" sign "5amy11". Java concatenation writes a null userName as "null".
        setSign(trainId + userName + isLogin + currPage);
    }

}
