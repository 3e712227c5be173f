/*
 * Builds the parameters for the team_join_hand SOAP method from the caller's account, a team ID, a
 * list of join-request IDs passed as one String, and an agree flag, then signs them with
 * Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称：  申请管理（院系可用）
 */
public class TeamJoinHandParams extends BaseParams {
    private static final String SOAP_METHOD_NAME="team_join_hand";//链接
    public static final String USERNAME="UserName";//当前登录用户帐号
    public static final String TWAMID="TeamId";//课堂ID
    public static final String JOINIDLIST="JoinIdList";//申请ID集合
    public static final String ISAGREE="IsAgree";//是否同意

    public TeamJoinHandParams() {
        super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
    }

    /**
     *
     * @param userName 	当前登录用户帐号
     * @param teamId 课堂ID
     * @param joinIdList 申请ID集合
     * @param isAgree 是否同意
     */
    public void setParams(String userName,long teamId,String joinIdList,int isAgree){
        addProperty(USERNAME,userName);
        addProperty(TWAMID,teamId);
        addProperty(JOINIDLIST,joinIdList);
        addProperty(ISAGREE,isAgree);
        // teamId is a long and isAgree an int; each goes into the signed text as decimal digits,
        // directly after the value before it, with no separator.
        setSign(userName+teamId+joinIdList+isAgree,Config.BASE_APP_KEY3);
    }
}
