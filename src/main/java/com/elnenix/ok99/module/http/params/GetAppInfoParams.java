/*
 * Builds the app_info_list_get request for a page of notices, filtered by title, time range and
 * read, reply and send status. Both the constructor and setParams pass Config.BASE_APP_KEY3, so
 * this request is signed through the two-argument setSign with that key.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

/**
 * Description: 获取通知
 */

public class GetAppInfoParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String TrainId = "TrainId";//	1	证书类别
    public static final String CURRPAGE = "CurrPage";//	2	当前页码
    public static final String TITLE = "Title";//	3	公告标题
    public static final String STARTTIME = "StartTime";//	4	开始时间
    public static final String ENDTIME = "EndTime";//	5	到时间
    public static final String CKSTATUS = "CKStatus";//	6	查看状态（0：未读；1：已读；2：全部）
    public static final String ISALLOWREPLE = "IsAllowReply";//	6	是否允许回复（0：否；1：是；2：全部）
    public static final String SENDSTATUS = "SendStatus";//	7	发送状态（0：未发送；1：已发送）

    private static final String SOAP_METHOD_NAME = "app_info_list_get";

    public GetAppInfoParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }

    /**
     * The int arguments are added as ints but become decimal text in the sign string. For example,
     * user "a", trainId 2, currPage 1, empty title and times, and statuses 2, 2, 1 give "a21221".
     */
    public void setParams(String userName, int currPage, String title, String startTime, String endTime, int ckStatus, int isAllowReply, int sendStatus, int trainId) {
        addProperty(USERNAME, userName);
        // TrainId goes second, right after the user name, and holds the same place in the sign
        // string.
        addProperty(TrainId, trainId);
        addProperty(CURRPAGE, currPage);
        addProperty(TITLE, title);
        addProperty(STARTTIME, startTime);
        addProperty(ENDTIME, endTime);
        addProperty(CKSTATUS, ckStatus);
        addProperty(ISALLOWREPLE, isAllowReply);
        addProperty(SENDSTATUS, sendStatus);
        setSign(userName + trainId + currPage + title + startTime + endTime + ckStatus + isAllowReply + sendStatus, Config.BASE_APP_KEY3);
    }
}
