/*
 * Builds the "train_inx_hot_get" request for the institution home page. It sends TrainId and
 * InxType and signs trainid followed by inxtype with Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：首页企业部分 </h3>
 */
public class Home_Company_Params extends BaseParams {

    private final static String SOAP_METHOD_NAME = "train_inx_hot_get";


    public final static String TRAINID = "TrainId";
    public final static String INXTYPE = "InxType";

    public Home_Company_Params() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String trainid, String inxtype) {

        addProperty(TRAINID, trainid);
        addProperty(INXTYPE, inxtype);


        setSign(trainid + inxtype, Config.BASE_APP_KEY4);
    }
}
