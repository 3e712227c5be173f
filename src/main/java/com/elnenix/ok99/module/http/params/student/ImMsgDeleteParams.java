/*
 * Builds the parameters for the im_msg_delete SOAP method from the account name, the user type and
 * a message ID, and signs them with Config.BASE_APP_KEY3.
 */
package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 站内信类的（删除站内信息）
 */
public class ImMsgDeleteParams extends BaseParams {
    private static final String SOAP_METHOD_NAME="im_msg_delete";//链接
    public static final String USERNAME="UserName";//当前登录用户帐号
    public static final String USERTYPE="UserType";//当前登录用户类型
    public static final String MSGID="MsgId";//信息ID
    public ImMsgDeleteParams() {
        super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
    }
    /**
     *
     * @param userName 当前登录用户帐号
     * @param userType 当前登录用户类型
     * @param msgId 信息ID
     */
    public void setParams(String userName,int userType,long msgId){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);
        addProperty(MSGID,msgId);

        // msgId is a long, so IDs beyond the int range are accepted and go into the signed text in
        // full as decimal digits after userType.
        setSign(userName+userType+msgId,Config.BASE_APP_KEY3);

    }
}
