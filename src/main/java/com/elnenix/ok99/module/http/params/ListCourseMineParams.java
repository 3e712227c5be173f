/*
 * Builds the stu_class_selcou_list SOAP request. setParams adds UserName and ClassId and signs
 * their concatenation, so "amy" and "12" sign "amy12".
 */
package com.elnenix.ok99.module.http.params;

public class ListCourseMineParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "stu_class_selcou_list";

    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";

    public ListCourseMineParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String classId) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        setSign(userName + classId);
    }

}
