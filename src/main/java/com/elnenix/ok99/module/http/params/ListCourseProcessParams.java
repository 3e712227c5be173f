/*
 * Builds the stu_class_cou_study_process SOAP request. setParams adds UserName and ClassId and
 * signs userName followed by classId, so "amy" and "12" give "amy12".
 */
package com.elnenix.ok99.module.http.params;

public class ListCourseProcessParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "stu_class_cou_study_process";

    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";

    public ListCourseProcessParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String classId) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        setSign(userName + classId);
    }

}
