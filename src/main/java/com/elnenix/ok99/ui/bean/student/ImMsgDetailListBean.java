/*
 * Holds one message record as seventeen private fields behind getter and setter pairs and has no
 * behavior of its own. Unlike MyTeamListBean and Notice_Main, it does not extend BaseBean, so it
 * has none of what BaseBean adds.
 */
package com.elnenix.ok99.ui.bean.student;

/**
 *聊天消息
 */
public class ImMsgDetailListBean {

    /**
     * Duration is a String rather than a number, so it comes back exactly as it was set; any
     * arithmetic on it needs parsing by the caller.
     */
    private String Duration;
    private int Id;
    private String DateTime;
    /**
     * GroupId and TeamId are stored separately from GroupName and TeamName, so setting an id does
     * not change the matching name.
     */
    private int GroupId;
    private int TeamId;
    private String TeamName;
    private int JpId;
    /**
     * UserType, ImType and MsgType are unchecked int codes that read 0 until set.
     */
    private int UserType;
    private int UserId;
    private String UserName;
    private String MsgHead;
    /**
     * IsAdmin is a primitive boolean, so an unset value reads as false.
     */
    private boolean IsAdmin;
    private int ImType;
    private String MsgCode;
    private String Msg;
    private int MsgType;
    private String GroupName;

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int TeamId) {
        this.TeamId = TeamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String TeamName) {
        this.TeamName = TeamName;
    }

    public int getJpId() {
        return JpId;
    }

    public void setJpId(int JpId) {
        this.JpId = JpId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getMsgHead() {
        return MsgHead;
    }

    public void setMsgHead(String MsgHead) {
        this.MsgHead = MsgHead;
    }

    /**
     * The boolean getter is isIsAdmin: the field's Is prefix is kept after the leading is.
     */
    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    public int getImType() {
        return ImType;
    }

    public void setImType(int ImType) {
        this.ImType = ImType;
    }

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * Msg and MsgCode are independent Strings; nothing keeps them in step with each other.
     */
    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }
}
