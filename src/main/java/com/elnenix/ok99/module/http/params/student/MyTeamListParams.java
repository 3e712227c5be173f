/*
 * Builds the parameters for the my_team_list SOAP method from just the account name and the user
 * type, signed with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 成员中心（获取我学习的课堂项目列表(根据用户获取全部)）
 */
public class MyTeamListParams extends BaseParams {
    private static final String SOAP_METHOD_NAME="my_team_list";//链接
    public static final String USERNAME="UserName";//当前登录用户帐号
    public static final String USERTYPE="UserType";//当前登录用户类型
    public MyTeamListParams(){
        super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
    }

    /**
     *
     * @param userName 当前登录用户帐号
     * @param userType 当前登录用户类型
     */
    public void setParams(String userName,int userType){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);

        // The signed text is the account name followed directly by the user type digits; for
        // example, userName ab and userType 0 give ab0.
        setSign(userName+userType,Config.BASE_APP_KEY3);
    }
}
