/*
 * Builds the stu_class_revcou_list SOAP request. setParams adds user, class, course name and page,
 * then signs those values in the same order.
 */
package com.elnenix.ok99.module.http.params;

public class ListCourseSelectParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "stu_class_revcou_list";

    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String CNAME = "CName";
    public static final String CURRPAGE = "CurrPage";

    public ListCourseSelectParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String classId, String cName, String currPage) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(CNAME, cName);
        addProperty(CURRPAGE, currPage);
        // "amy", "12", "math", "1" sign "amy12math1". Java concatenation turns a null cName into
        // the text "null".
        setSign(userName + classId + cName + currPage);
    }

}
