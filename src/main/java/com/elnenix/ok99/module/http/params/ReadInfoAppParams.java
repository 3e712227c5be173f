/*
 * Builds the app_info_read SOAP request. The key goes to the BaseParams constructor and is also
 * given to setSign along with the concatenated values.
 */
package com.elnenix.ok99.module.http.params;

public class ReadInfoAppParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "app_info_read";

    public static final String USERNAME = "UserName";
    public static final String USERTYPE = "UserType";
    public static final String MSGID = "InfoId";

    public ReadInfoAppParams(String key) {
        super("http://tempuri.org/", SOAP_METHOD_NAME, key);
    }

    public void setParams(String userName, int userType, int infoId, String key) {
        addProperty(USERNAME, userName);
        addProperty(USERTYPE, userType);
        addProperty(MSGID, infoId);
        // The int values follow the leading userName as digits, so "amy", 1, 40 sign "amy140".
        setSign((userName + userType + infoId), key);
    }
}
