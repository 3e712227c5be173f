/*
 * Builds the parameters for the team_edit SOAP method: callers construct the object and then call
 * setParams, which adds seven named values and then signs the same values with
 * Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 课堂编辑（院系可用）
 */
public class TeamEditParams extends BaseParams {
    private static final String SOAP_METHOD_NAME = "team_edit";
    public static final String USERNAME="UserName";//当前登录用户帐号
    public static final String GROUPID="GroupId";
    public static final String TEAMID="TeamId";
    public static final String TEAMNAME="TeamName";
    public static final String TEAMICO="TeamIco";
    public static final String JOINTYPE="JoinType";
    public static final String ISNEEDALLOW="IsNeedAllow";
    public TeamEditParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
    }

    /**
     * 当前登录用户帐号
     * @param userName 当前登录用户帐号
     * @param groupId 分组ID
     * @param teamId 课堂ID
     * @param teamName 	课堂名称
     * @param teamIco 	课堂图标
     * @param joinType 课堂密码
     * @param isNeedAllow 是否需要验证
     */
    public void setParams(String userName, int groupId, int teamId, String teamName, String teamIco, String joinType, int isNeedAllow) {
        addProperty(USERNAME,userName);
        addProperty(GROUPID,groupId);
        addProperty(TEAMID,teamId);
        addProperty(TEAMNAME,teamName);
        addProperty(TEAMICO,teamIco);
        addProperty(JOINTYPE,joinType);
        addProperty(ISNEEDALLOW,isNeedAllow);

        // The int arguments groupId, teamId and isNeedAllow go in as decimal text with no
        // separators, so groupId 3 and teamId 12 add 312 to the signed string; the concatenation
        // follows the same order as the addProperty calls above.
        setSign(userName+groupId+teamId+teamName+teamIco+joinType+isNeedAllow,Config.BASE_APP_KEY3);
    }
}
