package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 成员中心（课堂申请(院系)）
 */
public class TeamJoinParams extends BaseParams {
    /**
     * Shares the team_join method name with the institution TeamJoinParams, but also sends and
     * signs a GroupId.
     */
    private static final String SOAP_METHOD_NAME="team_join";//链接
    public static final String USERNAME="UserName";//当前登录用户帐号
    public static final String USERTYPE="UserType";//当前登录用户类型
    public static final String GROUPID="GroupId";//分组ID
    public static final String TEAMID="TeamId";//课堂ID
    public static final String REMARK="Remark";//申请备注(院系可用)
    public TeamJoinParams() {
        super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
    }

    /**
     *
     * @param userName 当前登录用户帐号
     * @param userType 当前登录用户类型
     * @param groupId 分组ID
     * @param teamId 	课堂ID
     * @param remark 申请备注(院系可用)
     */
    public void setParams(String userName,int userType,int groupId,int teamId,String remark){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);
        addProperty(GROUPID,groupId);
        addProperty(TEAMID,teamId);
        addProperty(REMARK,remark);
        // groupId and teamId are joined directly, so groupId 1 with teamId 23 signs the same as
        // groupId 12 with teamId 3.
        setSign(userName+userType+groupId+teamId+remark,Config.BASE_APP_KEY3);
    }
}
