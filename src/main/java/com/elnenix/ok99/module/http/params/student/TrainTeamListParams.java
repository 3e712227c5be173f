/*
 * Builds the parameters for the train_team_list SOAP method from the account, the user type and a
 * group ID, and signs them with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 成员中心（获取分组下该用户所在的班级）
 */
public class TrainTeamListParams extends BaseParams {
    private static final String SOAP_METHOD_NAME="train_team_list";//链接
    public static final String USERNAME="UserName";// 当前登录用户帐号
    public static final String USERTYPE="UserType";// 当前登录用户类型
    public static final String GROUPID="GroupId";// 分组ID
    public TrainTeamListParams(){super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);}
    /**
     *
     * @param userName 当前登录用户帐号
     * @param userType 当前登录用户类型
     * @param groupId 分组id
     */
    public void setParams(String userName,int userType,int groupId){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);
        addProperty(GROUPID,groupId);
        // This sends the same three property names and signs the same concatenation as
        // TeamGetBygroupParams; only the SOAP method name differs.
        setSign(userName+userType+groupId,Config.BASE_APP_KEY3);
    }
}
