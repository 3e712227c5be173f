/*
 * Builds the parameters for the train_team_group_list SOAP method from an account, a user type and
 * a train ID, signed with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class TrainTeamGroupListParams extends BaseParams{
    private static final String SOAP_METHOD_NAME="train_team_group_list";//链接
    public static final String USERNAME="UserName";//当前登录用户帐号
    public static final String USERTYPE="UserType";//当前登录用户类型
    public static final String TRAINID="TrainId";//项目ID
    public TrainTeamGroupListParams(){super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);}
    /**
     *
     * @param userName 当前登录用户帐号
     * @param userType 当前登录用户类型
     * @param trainId 项目ID
     */
    public void setParams(String userName,int userType,int trainId){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);
        addProperty(TRAINID,trainId);

        // trainId is an int here, while Train_Info_BXJGParams and Train_Info_Params take the train
        // ID as a String; either way it reaches the signed text as the same digits.
        setSign(userName+userType+trainId,Config.BASE_APP_KEY3);
    }
}
