/*
 * Builds the qa_list_get SOAP request. setParams adds user and answer flag as text and the page as
 * an int, then signs them.
 */
package com.elnenix.ok99.module.http.params;

public class ListQuestionParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "qa_list_get";

    public static final String USERNAME = "UserName";
    public static final String ISANSWER = "IsAnswer";
    public static final String CURRPAGE = "CurrPage";

    public ListQuestionParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String isAnswer, int currPage) {
        addProperty(USERNAME, userName);
        addProperty(ISANSWER, isAnswer);
        addProperty(CURRPAGE, currPage);
        // The int page joins as digits after the strings, so "amy", "1", 2 sign "amy12".
        setSign(userName + isAnswer + currPage);
    }

}
