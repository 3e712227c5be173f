/*
 * Builds the request for the class_list_get SOAP call. The constructor fixes the namespace, method
 * name and key. setParams must then add the user name and page number and sign them.
 */
package com.elnenix.ok99.module.http.params.teacher;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * UserName	用户账号
 * CurrPage	当前页数
 */
public class Class_List_Get_Params extends BaseParams {

    private static final String SOAP_METHOD_REGISTER = "class_list_get";

    public static final String USERNAME = "UserName";
    public static final String CURRPAGE = "CurrPage";

    public Class_List_Get_Params() {
        super("http://tempuri.org/", SOAP_METHOD_REGISTER, Config.BASE_APP_KEY2);
    }

    /**
     * UserName	用户账号
     * CurrPage	当前页数
     */
    public void setParams(String UserName,String CurrPage) {
        addProperty(USERNAME, UserName);
        addProperty(CURRPAGE, CurrPage);
        // The signed text is the two values joined in order, so UserName "t1" with CurrPage "2"
        // signs "t12".
        setSign(UserName + CurrPage, Config.BASE_APP_KEY2);
    }
}
