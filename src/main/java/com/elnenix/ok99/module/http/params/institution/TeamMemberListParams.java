package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * Lists the members of one classroom, filtered by memberType, member account and application time
 * range, one page at a time.
 */
public class TeamMemberListParams extends BaseParams {
    private static final String SOAP_METHOD_NAME="team_member_list";//链接
    public static final String USERNAME="UserName";//当前登录用户帐号
    public static final String USERTYPE="UserType";//当前登录用户类型
    public static final String TEAMID="TeamId";//课堂ID
    public static final String MEMBERTYPE="MemberType";//成员状态
    public static final String MEMBERNAME="MemberName";//	成员账号
    public static final String STARTTIME="StartTime";//申请开始时间
    public static final String ENDTIME="EndTime";//申请结束时间
    public static final String CURRPAGE="CurrPage";//当前页码
    public TeamMemberListParams() {
        super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
    }

    /**
     *
     * @param userName 当前登录用户帐号
     * @param userType 当前登录用户类型
     * @param teamId  课堂ID
     * @param memberType 2: 所有待审批 ; 1: 拒绝的申请; 0: 通过的成员
     * @param memberName 成员账号
     * @param startTime 申请开始时间
     * @param endTime 申请结束时间
     * @param currPage 当前页码
     */
    public void setParams(String userName,int userType,int teamId,int memberType,String memberName,String
            startTime,String endTime,int currPage){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);
        addProperty(TEAMID,teamId);
        addProperty(MEMBERTYPE,memberType);
        addProperty(MEMBERNAME,memberName);
        addProperty(STARTTIME,startTime);
        addProperty(ENDTIME,endTime);
        addProperty(CURRPAGE,currPage);

        // All eight values are joined in property order with no separator. A null memberName,
        // startTime or endTime adds "null", while "" adds nothing, so the two give different
        // signs.
        setSign(userName+userType+teamId+memberType+memberName+startTime+endTime+currPage,Config.BASE_APP_KEY3);
    }
}
