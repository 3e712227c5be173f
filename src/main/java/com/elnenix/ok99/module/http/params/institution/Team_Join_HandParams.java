/*
 * Builds parameters for the same team_join_hand SOAP method as TeamJoinHandParams, but every
 * setParams argument is a String, including the team ID and the agree flag.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 申请管理（院系可用）
 */
public class Team_Join_HandParams extends BaseParams {
    private static final String SOAP_METHOD_NAME = "team_join_hand";
    public static final String USERNAME = "UserName";
    public static final String TeamId = "TeamId";
    public static final String JoinIdList = "JoinIdList";
    public static final String IsAgree = "IsAgree";

    public Team_Join_HandParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }
    public void setParams(String userName, String teamId, String joinIdList, String isAgree) {
        addProperty(USERNAME, userName);
        addProperty(TeamId, teamId);
        addProperty(JoinIdList, joinIdList);
        addProperty(IsAgree, isAgree);
        // Strings and numbers concatenate to the same text, so teamId "8" here gives the same
        // signed string as 8L in TeamJoinHandParams when the other values match.
        setSign(userName + teamId + joinIdList + isAgree, Config.BASE_APP_KEY3);

    }
}
