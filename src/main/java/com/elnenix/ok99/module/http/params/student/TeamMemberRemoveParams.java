/*
 * Builds the parameters for the team_member_remove SOAP method: setParams adds the caller's
 * account and type, the team, the removed member's type and that member's ID, then signs those
 * five values in the same order with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 移除课堂成员
 */
public class TeamMemberRemoveParams extends BaseParams {
    private static final String SOAP_METHOD_NAME="team_member_remove";//链接
    public static final String USERNAME="UserName";//当前登录用户帐号
    public static final String USERTYPE="UserType";//当前登录用户类型
    public static final String TEAMID="TeamId";//课堂ID
    public static final String MEMBERTYPE="MemberType";//	成员类型（1-学员管理员，2-学员，4-院系管理员，5-院系）
    public static final String MEMBERID="MemberId";//成员ID
    public TeamMemberRemoveParams(){super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);}

    /**
     *
     * @param userName 当前登录用户帐号
     * @param userType 当前登录用户类型
     * @param teamId 课堂ID
     * @param memberType 	成员类型（1-学员管理员，2-学员，4-院系管理员，5-院系）
     * @param memberId 成员ID
     */
    public void setParams(String userName,int userType,int teamId,int memberType,int memberId){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);
        addProperty(TEAMID,teamId);
        addProperty(MEMBERTYPE,memberType);
        addProperty(MEMBERID,memberId);
        // memberType is not checked here against the codes in the field comment; any int is added
        // and signed as its decimal text.
        setSign(userName+userType+teamId+memberType+memberId,Config.BASE_APP_KEY3);
    }
}
