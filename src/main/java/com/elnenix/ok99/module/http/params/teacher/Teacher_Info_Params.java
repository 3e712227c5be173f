/*
 * Builds the request for the teacher_info_get SOAP call. The constructor fixes the namespace,
 * method and key, and setParams adds the user name.
 */
package com.elnenix.ok99.module.http.params.teacher;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 教师信息参数
 */
public class Teacher_Info_Params extends BaseParams {
    private static final String SOAP_METHOD_REGISTER = "teacher_info_get";

    public static final String USERNAME = "UserName";

    public Teacher_Info_Params() {
        super("http://tempuri.org/", SOAP_METHOD_REGISTER, Config.BASE_APP_KEY2);
    }

    /**
     * UserName	用户账号
     */
    public void setParams(String UserName) {
        addProperty(USERNAME, UserName);
        // With a single parameter, the signed text is just the user name.
        setSign(UserName, Config.BASE_APP_KEY2);
    }
}
