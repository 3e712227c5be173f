/*
 * Holds one record's values in private fields, each read and written through its own getter and
 * setter, none of which checks, converts or copies anything. Until a setter runs, fields keep Java
 * defaults: 0 for each int, false for the two booleans and null for each String. Every time value
 * (DateTime, CKTime, Jp_SendTime) is kept as an unparsed String, so ordering or arithmetic on
 * times needs parsing by the caller. Beyond these accessors the class defines nothing on top of
 * BaseBean.
 */
package com.elnenix.ok99.ui.bean;

public class GetAppInfoBean extends BaseBean {

    private int Id;
    private String DateTime;
    private int TrainId;
    private String TrainName;
    private int UserId;
    private String UserName;
    private String MSG_Title;
    private String MSG_Content;
    private String LinkUrl;
    /**
     * CKStatus, CKTime, CKUserId, CKName and CKResult are independent fields; setting one never
     * updates the others, so a caller that changes the status keeps the rest consistent itself.
     */
    private int CKStatus;
    private String CKTime;
    private int CKUserId;
    private String CKName;
    private String CKResult;
    /**
     * The send counts are split into two ints and no total is stored; a caller that wants the sum
     * adds both, e.g. SendCount_Android 120 plus SendCount_IOS 45 gives 165.
     */
    private int SendCount_Android;
    private int SendCount_IOS;
    private int ReadCount;
    private int ReplyCount;
    private boolean IsAllowReply;
    private int ReciveType;
    /**
     * ReciveList is one String rather than a collection; any splitting into entries happens
     * outside this class.
     */
    private String ReciveList;
    /**
     * Sort is a plain int and no comparator is defined here, so lists ordered by it must be sorted
     * by the caller.
     */
    private int Sort;
    private boolean IsHot;
    /**
     * Jp_IsSuccess is an int, not a boolean like IsHot, so a result is read by comparing its
     * numeric value.
     */
    private int Jp_IsSuccess;
    private String Jp_MsgId;
    private String Jp_SendTime;
    /**
     * Jp_SendUserId is stored apart from UserId and CKUserId; this class never compares or syncs
     * the three ids.
     */
    private int Jp_SendUserId;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int trainId) {
        TrainId = trainId;
    }

    public String getTrainName() {
        return TrainName;
    }

    public void setTrainName(String trainName) {
        TrainName = trainName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMSG_Title() {
        return MSG_Title;
    }

    public void setMSG_Title(String MSG_Title) {
        this.MSG_Title = MSG_Title;
    }

    public String getMSG_Content() {
        return MSG_Content;
    }

    public void setMSG_Content(String MSG_Content) {
        this.MSG_Content = MSG_Content;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public int getCKStatus() {
        return CKStatus;
    }

    public void setCKStatus(int CKStatus) {
        this.CKStatus = CKStatus;
    }

    public String getCKTime() {
        return CKTime;
    }

    public void setCKTime(String CKTime) {
        this.CKTime = CKTime;
    }

    public int getCKUserId() {
        return CKUserId;
    }

    public void setCKUserId(int CKUserId) {
        this.CKUserId = CKUserId;
    }

    public String getCKName() {
        return CKName;
    }

    public void setCKName(String CKName) {
        this.CKName = CKName;
    }

    public String getCKResult() {
        return CKResult;
    }

    public void setCKResult(String CKResult) {
        this.CKResult = CKResult;
    }

    public int getSendCount_Android() {
        return SendCount_Android;
    }

    public void setSendCount_Android(int sendCount_Android) {
        SendCount_Android = sendCount_Android;
    }

    public int getSendCount_IOS() {
        return SendCount_IOS;
    }

    public void setSendCount_IOS(int sendCount_IOS) {
        SendCount_IOS = sendCount_IOS;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int readCount) {
        ReadCount = readCount;
    }

    public int getReplyCount() {
        return ReplyCount;
    }

    public void setReplyCount(int replyCount) {
        ReplyCount = replyCount;
    }

    /**
     * The boolean getters are isIsAllowReply and isIsHot, an extra "is" in front of the field
     * names IsAllowReply and IsHot.
     */
    public boolean isIsAllowReply() {
        return IsAllowReply;
    }

    public void setIsAllowReply(boolean IsAllowReply) {
        this.IsAllowReply = IsAllowReply;
    }

    public int getReciveType() {
        return ReciveType;
    }

    public void setReciveType(int ReciveType) {
        this.ReciveType = ReciveType;
    }

    public String getReciveList() {
        return ReciveList;
    }

    public void setReciveList(String ReciveList) {
        this.ReciveList = ReciveList;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public boolean isIsHot() {
        return IsHot;
    }

    public void setIsHot(boolean IsHot) {
        this.IsHot = IsHot;
    }

    public int getJp_IsSuccess() {
        return Jp_IsSuccess;
    }

    public void setJp_IsSuccess(int Jp_IsSuccess) {
        this.Jp_IsSuccess = Jp_IsSuccess;
    }

    public String getJp_MsgId() {
        return Jp_MsgId;
    }

    public void setJp_MsgId(String Jp_MsgId) {
        this.Jp_MsgId = Jp_MsgId;
    }

    public String getJp_SendTime() {
        return Jp_SendTime;
    }

    public void setJp_SendTime(String Jp_SendTime) {
        this.Jp_SendTime = Jp_SendTime;
    }

    public int getJp_SendUserId() {
        return Jp_SendUserId;
    }

    public void setJp_SendUserId(int Jp_SendUserId) {
        this.Jp_SendUserId = Jp_SendUserId;
    }
}
