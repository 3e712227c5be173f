/*
 * Builds the parameters for the train_info_get SOAP method from a single train ID String, using
 * Config.BASE_APP_KEY3 for both the constructor and the signature.
 */
package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 项目信息(必修及供方要求)
 */
public class Train_Info_BXJGParams extends BaseParams {
    private static final String SOAP_METHOD_NAME = "train_info_get";
    public static final String TRAINID = "TrainId";
    public Train_Info_BXJGParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME,Config.BASE_APP_KEY3);

    }

    public void setParams(String trainId) {
        addProperty(TRAINID, trainId);
        // Train_Info_Params targets the same method name but uses the overloads without this key.
        setSign(trainId,Config.BASE_APP_KEY3);
    }
}
