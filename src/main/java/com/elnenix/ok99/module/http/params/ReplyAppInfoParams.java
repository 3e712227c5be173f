/*
 * Builds the app_info_reply SOAP request. The key is passed to the constructor and to setSign,
 * which signs the user, type, message id, reply text and IP.
 */
package com.elnenix.ok99.module.http.params;

public class ReplyAppInfoParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "app_info_reply";

    public static final String USERNAME = "UserName";
    public static final String USERTYPE = "UserType";
    public static final String INFOID = "InfoId";
    public static final String REPLYCONTENT = "ReplyContent";
    public static final String IP = "Ip";

    public ReplyAppInfoParams(String key) {
        super("http://tempuri.org/", SOAP_METHOD_NAME, key);
    }

    public void setParams(String userName, int userType, int infoId, String replyContent, String ip, String key) {
        addProperty(USERNAME, userName);
        addProperty(USERTYPE, userType);
        addProperty(INFOID, infoId);
        addProperty(REPLYCONTENT, replyContent);
        addProperty(IP, ip);
        setSign((userName + userType + infoId + replyContent + ip), key);
    }
}
