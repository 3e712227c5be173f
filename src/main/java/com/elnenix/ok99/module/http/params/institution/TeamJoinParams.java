/*
 * Builds the parameters for the team_join SOAP method from an account name, a user type, a team ID
 * and a remark, and signs their concatenation with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 课堂成员管理-加人聊天成员
 */
public class TeamJoinParams extends BaseParams {
    private static final String SOAP_METHOD_NAME="team_join";//链接
    public static final String USERNAME="UserName";//当前登录用户帐号
    public static final String USERTYPE="UserType";//当前登录用户类型
    public static final String TEAMID="TeamId";//课堂ID
    public static final String REMARK="Remark";//申请备注(院系可用)
    public TeamJoinParams() {
        super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
    }

    /**
     *
     * @param userName 	当前登录用户帐号
     * @param userType 当前登录用户类型
     * @param teamId 课堂ID
     * @param remark  	申请备注(院系可用)
     */
    public void setParams(String userName,int userType,long teamId,String remark){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);
        addProperty(TEAMID,teamId);
        addProperty(REMARK,remark);
        // The remark comes last in the signed text: if it is null the text ends in the four
        // letters null, and if it is empty the text ends in the teamId digits.
        setSign(userName+userType+teamId+remark,Config.BASE_APP_KEY3);
    }
}
