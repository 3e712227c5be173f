/*
 * Builds the qa_get request. After construction, setParams adds the user name and question ID and
 * signs them joined in that order.
 */
package com.elnenix.ok99.module.http.params;

public class GetQuestionParams extends BaseParams {

    public static final String USERNAME = "UserName";
    public static final String QAID = "QaId";
    private static final String SOAP_METHOD_NAME = "qa_get";

    public GetQuestionParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String qaId) {
        addProperty(USERNAME, userName);
        addProperty(QAID, qaId);
        setSign(userName + qaId);
    }

}
