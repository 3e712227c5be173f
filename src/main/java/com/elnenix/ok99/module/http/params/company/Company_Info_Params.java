/*
 * Builds the "train_info_get" request, which looks up an institution by its TrainId. The id alone
 * is signed with Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：获取机构信息 </h3>
 */
public class Company_Info_Params extends BaseParams {
    private final static String SOAP_METHOD_NAME = "train_info_get";

    public final static String TRAINID = "TrainId";

    public Company_Info_Params() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String trainid) {
        addProperty(TRAINID, trainid);
        setSign(trainid, Config.BASE_APP_KEY4);
    }

}
