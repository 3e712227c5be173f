/*
 * Builds the parameters for the team_get_bygroup SOAP method from an account, a user type and a
 * group ID, and signs them with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称：  成员中心（获取我学习的课堂项目列表(根据班级获取)）
 */
public class TeamGetBygroupParams extends BaseParams {
    private static final String SOAP_METHOD_NAME = "team_get_bygroup";
    public static final String USERNAME = "UserName";
    public static final String USERTYPE = "UserType";
    public static final String GROUPID="GroupId";

    public TeamGetBygroupParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }

    /**
     *
     * @param userName 当前登录用户帐号
     * @param userType  当前登录用户类型
     * @param groupId 班级ID
     */
    public void setParams(String userName,int userType,int groupId){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);
        addProperty(GROUPID,groupId);
        // The two ints go in back to back, so userType 1 with groupId 23 gives the same trailing
        // text, 123, as userType 12 with groupId 3.
        setSign(userName+userType+groupId,Config.BASE_APP_KEY3);

    }
}
