/*
 * Builds the stu_info_get request for a student's basic information. setParams adds the user name
 * and signs it as the only value.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 获取学生基本信息
 *
 */

public class GetStuInfoParams extends BaseParams {
    public static final String USERNAME = "UserName";
    private static final String SOAP_METHOD_NAME = "stu_info_get";


    public GetStuInfoParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * @param userName 用户名
     */

    public void setParams(String userName) {
        addProperty(USERNAME, userName);
        setSign(userName);
    }
}
