package com.elnenix.ok99.module.http.params.student;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称： 站内信类的（根据信息编号获取信息详情列表）
 */
public class ImMsgDetailListParams extends BaseParams {
    private static final String SOAP_METHOD_NAME="im_msg_detail_list";//链接
    public static final String USERNAME="UserName";//用户账号
    public static final String USERTYPE="UserType";//用户类型（0-学员，1-院系）
    public static final String GROUPID="GroupId";//分组ID
    public static final String TEAMID="TeamId";//课堂ID
    public static final String IMTYPE="ImType";//查看类型（0-聊天消息，1-申请消息）
    public static final String CURRPAGE="CurrPage";//当前页码
    public static final String IMUSERID="ImUserId";//信息发送方用户ID
    public static final String IMUSERTYPE="ImUserType";//信息发送方用户类型（0-学员，1-院系)
    /**
     * Signed with Config.BASE_APP_KEY3, the same key that setParams passes to setSign.
     */
    public ImMsgDetailListParams() {
        super("http://tempuri.org/",SOAP_METHOD_NAME,Config.BASE_APP_KEY3);
    }

    /**
     *
     * @param userName 用户账号
     * @param userType 用户类型（0-学员，1-院系）
     * @param groupId 分组ID
     * @param teamId 	课堂ID
     * @param imType 查看类型（0-聊天消息，1-申请消息）
     * @param currPage 当前页码
     * @param imUserId	信息发送方用户ID
     * @param imUserType 信息发送方用户类型（0-学员，1-院系)
     */
    public void setParams(String userName,int userType,int groupId,int teamId,int imType,int currPage,int imUserId,int imUserType){
        addProperty(USERNAME,userName);
        addProperty(USERTYPE,userType);
        addProperty(GROUPID,groupId);
        addProperty(TEAMID,teamId);
        addProperty(IMTYPE,imType);
        addProperty(CURRPAGE,currPage);
        addProperty(IMUSERID,imUserId);
        addProperty(IMUSERTYPE,imUserType);

        // The sign input is the eight values in property order with no separators. Example: "u",
        // 0, 3, 12, 0, 1, 7, 1 gives "u03120171". Each 0/1 type code adds one digit.
        setSign(userName+userType+groupId+teamId+imType+currPage+imUserId+imUserType,Config.BASE_APP_KEY3);
    }

}
