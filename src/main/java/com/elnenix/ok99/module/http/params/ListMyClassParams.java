/*
 * Builds the stu_class_list SOAP request. setParams adds five filter and paging properties and
 * signs the values concatenated in the order they are added.
 */
package com.elnenix.ok99.module.http.params;

public class ListMyClassParams extends BaseParams {

    private static final String SOAP_METHOD_LOGIN = "stu_class_list";

    public static final String USERNAME = "UserName";
    public static final String ISPAY = "IsPay";
    public static final String STUDYTYPE = "StudyType";
    public static final String STATUS = "Status";
    public static final String CURRPAGE = "CurrPage";

    public ListMyClassParams() {
        super("http://tempuri.org/", SOAP_METHOD_LOGIN);
    }

    public void setParams(String userName, String isPay, String studyType, String status,
                          String currPage) {
        addProperty(USERNAME, userName);
        addProperty(ISPAY, isPay);
        addProperty(STUDYTYPE, studyType);
        addProperty(STATUS, status);
        addProperty(CURRPAGE, currPage);
        // Values are joined without separators, so "amy", "1", "0", "1", "2" sign "amy1012".
        // Changing the order of the operands changes the signed text.
        setSign(userName + isPay + studyType + status + currPage);
    }
}
