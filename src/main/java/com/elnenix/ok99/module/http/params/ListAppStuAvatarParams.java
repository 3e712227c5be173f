package com.elnenix.ok99.module.http.params;

public class ListAppStuAvatarParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "stu_avator_app_list";

    public static final String USERNAME = "UserName";
    public static final String CURRPAGE = "CurrPage";

    public ListAppStuAvatarParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String currPage) {
        addProperty(USERNAME, userName);
        addProperty(CURRPAGE, currPage);
        // The sign input is the user name followed by the page, so "amy" and "3" give "amy3".
        setSign(userName + currPage);
    }
}
