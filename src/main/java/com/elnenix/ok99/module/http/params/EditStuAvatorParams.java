/*
 * Builds the stu_avator_edit request. Call setParams after construction to add the user name and
 * avatar path and to sign them.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 修改学生头像
 *
 */

public class EditStuAvatorParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String AVATOR = "Avator";

    private static final String SOAP_METHOD_NAME = "stu_avator_edit";

    public EditStuAvatorParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * @param userName 用户名
     * @param avator   头像存储路径
     */
    public void setParams(String userName, String avator) {
        addProperty(USERNAME, userName);
        addProperty(AVATOR, avator);
        // Signing covers both values joined with no separator, e.g. "amy" and "/a.jpg" give
        // "amy/a.jpg".
        setSign(userName + avator);
    }
}
