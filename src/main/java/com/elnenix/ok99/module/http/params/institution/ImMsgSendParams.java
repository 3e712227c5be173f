/*
 * Prepares the im_msg_send SOAP call. Both setParams overloads add the same nine properties. The
 * second overload also adds Duration, placing it between MsgType and ReciveUserType in both the
 * property list and the signature string.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class ImMsgSendParams extends BaseParams
{
	/** 姓名 */
	public static final String USERNAME = "UserName";
	/** 用户类型 0教师 1学员 */
	public static final String USERTYPE = "UserType";
	/** 群号 */
	public static final String GROUPID = "GroupId";
	/** 小组号 */
	public static final String TEAMID = "TeamId";
	/** 即时消息 音频 1其他 */
	public static final String IMTYPE = "ImType";
	/** 消息内容 */
	public static final String MSG = "Msg";
	/** 0文字1图片 2语音 */
	public static final String MSGTYPE = "MsgType";
	/** 语音时长 秒 非语音类型可不传 */
    public static final String DURATION = "Duration";
    /** 接收用户类别 班主任0 助教1 讲师2 学生3 */
    public static final String RECIVEUSERTYPE = "ReciveUserType";
    /** 接收用户ID号 0为群组 */
    public static final String RECIVEUSERID = "ReciveUserId";
	private static final String SOAP_METHOD_NAME = "im_msg_send";
	
	public ImMsgSendParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/** im_msg_send(消息发送) */
	public void setParams(String UserName, int UserType, int GroupId, int TeamId, int ImType, String Msg, int MsgType, int ReciveUserType, int ReciveUserId)
	{
		// This overload sends no Duration, which the field comment allows for non-voice messages,
		// so nothing sits between MsgType and ReciveUserType in the signature.
		addProperty(USERNAME, UserName);
		addProperty(USERTYPE, UserType);
		addProperty(GROUPID, GroupId);
		addProperty(TEAMID, TeamId);
		addProperty(IMTYPE, ImType);
		addProperty(MSG, Msg);
		addProperty(MSGTYPE, MsgType);
		addProperty(RECIVEUSERTYPE, ReciveUserType);
		addProperty(RECIVEUSERID, ReciveUserId);
		// For example, "u", 1, 10, 0, 1, "hi", 0, 3, 0 gives "u11001hi030".
		setSign(UserName + UserType + GroupId + TeamId + ImType + Msg + MsgType + ReciveUserType + ReciveUserId, Config.BASE_APP_KEY3);
	}
	
	 /**
	  * Duration is taken as a String of seconds and signed exactly as given.
	  */
	 public void setParams(String userName, int userType, int groupId,int teamId, int imType, String msg, int msgType, int reciveUserType,
								 int reciveUserId,String Duration)
	 {
		addProperty(USERNAME, userName);
		addProperty(USERTYPE, userType);
		addProperty(GROUPID, groupId);
		addProperty(TEAMID, teamId);
		addProperty(IMTYPE, imType);
		addProperty(MSG, msg);
		addProperty(MSGTYPE, msgType);
		addProperty(DURATION, Duration);
		addProperty(RECIVEUSERTYPE, reciveUserType);
		addProperty(RECIVEUSERID, reciveUserId);
		// With the example above but msgType 2 and Duration "5", the signature input is
		// "u11001hi2530".
		setSign(userName + userType + groupId + teamId + imType + msg + msgType + Duration+reciveUserType + reciveUserId, Config.BASE_APP_KEY3);	
	}
}
