/*
 * Builds the request for the class_schedule_list SOAP call. The constructor fixes the namespace,
 * method name and key. setParams then adds the user name and class id and signs them.
 */
package com.elnenix.ok99.module.http.params.teacher;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * UserName	用户账号
 * ClassId	 课程ID
 */
public class Class_Schedule_List_Params extends BaseParams {

    private static final String SOAP_METHOD_REGISTER = "class_schedule_list";

    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";

    public Class_Schedule_List_Params() {
        super("http://tempuri.org/", SOAP_METHOD_REGISTER, Config.BASE_APP_KEY2);
    }

    /**
     * UserName	用户账号
     * ClassId	 课程ID
     */
    public void setParams(String UserName,String ClassId) {
        addProperty(USERNAME, UserName);
        addProperty(CLASSID, ClassId);
        // The signed text is the two values joined without a separator, so "t1" and "7" sign
        // "t17".
        setSign(UserName + ClassId, Config.BASE_APP_KEY2);
    }
}
