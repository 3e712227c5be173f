/*
 * Builds the parameters for the train_sub_list SOAP method, whose only input is the account name;
 * that name is also the whole text passed to setSign with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class TrainSubListParams extends BaseParams {
    private static final String SOAP_METHOD_NAME="train_sub_list";//链接
    public static final String USERNAME="UserName";//当前登录用户帐号
    public TrainSubListParams() {
        super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
    }
    public void setParams(String userName){
        addProperty(USERNAME,userName);
        setSign(userName,Config.BASE_APP_KEY3);
    }
}
