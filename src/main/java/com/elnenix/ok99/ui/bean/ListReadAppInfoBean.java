/*
 * Groups a record's ids (Id, TrainId, InfoId, UserId), user details, read time and reply fields in
 * private fields behind plain accessors, and does not extend BaseBean. Times are Strings, and
 * IsReply does not gate ReplyTime or ReplyContent: all three are set separately, so a record can
 * carry reply text while IsReply is false.
 */
package com.elnenix.ok99.ui.bean;

public class ListReadAppInfoBean {

    private int Id;
    private int TrainId;
    /**
     * InfoId has the same name and int type as InfoId in ListAppInfoReciveBean.
     */
    private int InfoId;
    private String ReadTime;
    private int UserType;
    private int UserId;
    private String Name;
    private boolean IsReply;
    private String ReplyTime;
    private String ReplyContent;
    /**
     * Ip is a free String; no format is checked on set.
     */
    private String Ip;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int trainId) {
        TrainId = trainId;
    }

    public int getInfoId() {
        return InfoId;
    }

    public void setInfoId(int infoId) {
        InfoId = infoId;
    }

    public String getReadTime() {
        return ReadTime;
    }

    public void setReadTime(String readTime) {
        ReadTime = readTime;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isIsReply() {
        return IsReply;
    }

    public void setIsReply(boolean IsReply) {
        this.IsReply = IsReply;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String replyTime) {
        ReplyTime = replyTime;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public String getIp() {
        return Ip;
    }

    public void setIp(String ip) {
        Ip = ip;
    }
}
