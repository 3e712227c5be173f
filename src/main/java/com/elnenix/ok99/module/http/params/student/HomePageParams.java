/*
 * Builds the parameters for the train_inx_hot_get SOAP method from a train ID and a content type,
 * both taken as Strings.
 */
package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 首页（folder文件夹下的）
 */
public class HomePageParams extends BaseParams{
    private static final String SOAP_METHOD_NAME="train_inx_hot_get";//链接
    public static final String TRAINID="TrainId";//项目id
    public static final String INXTYPE="InxType";//内容类型
    /**
     * Unlike most request classes here, both the constructor and setSign use the overloads without
     * Config.BASE_APP_KEY3.
     */
    public HomePageParams(){super("http://tempuri.org/",SOAP_METHOD_NAME);}
    public void setParams(String trainId,String inxType){
        addProperty(TRAINID,trainId);
        addProperty(INXTYPE,inxType);

        setSign(trainId+inxType);
    }
}
