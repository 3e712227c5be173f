/*
 * Builds the stu_backlog_get request. setParams adds the user name and signs it alone, so the sign
 * input is just that name.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 获取学生待学习资料数据
 *
 */

public class GetStuBackLogParams extends BaseParams {
    public static final String USERNAME = "UserName";
    private static final String SOAP_METHOD_NAME = "stu_backlog_get";

    public GetStuBackLogParams() {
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
