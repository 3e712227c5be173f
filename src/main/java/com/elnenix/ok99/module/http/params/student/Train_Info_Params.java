/*
 * Builds the parameters for the train_info_get SOAP method from one train ID String, calling the
 * BaseParams constructor and setSign overloads that take no Config key.
 */
package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.module.http.params.BaseParams;

public class Train_Info_Params extends BaseParams {
    private static final String SOAP_METHOD_NAME = "train_info_get";
    public static final String TRAINID = "TrainId";
    public Train_Info_Params() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);

    }

    public void setParams(String trainId) {
        addProperty(TRAINID, trainId);
        setSign(trainId);
    }

}
