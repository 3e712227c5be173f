/*
 * Holds one item's display data (title, content, link, train) plus the flags IsHot, IsRead,
 * IsReply and IsAllowReply, all in private fields behind accessors. Booleans default to false
 * until set, so an unset item reads as not read and not replied. ReplyContent is independent of
 * IsReply; nothing clears or requires it when the flag changes.
 */
package com.elnenix.ok99.ui.bean;

public class ListAppInfoReciveBean extends BaseBean {

    private int InfoId;
    private int TrainId;
    private String TrainName;
    /**
     * The title is named Title here but MSG_Title in GetAppInfoBean, so copying between the two
     * maps fields by hand.
     */
    private String Title;
    private String MSG_Content;
    private String LinkUrl;
    private boolean IsHot;
    private boolean IsRead;
    private boolean IsReply;
    private boolean IsAllowReply;
    private String ReplyContent;

    public int getInfoId() {
        return InfoId;
    }

    public void setInfoId(int InfoId) {
        this.InfoId = InfoId;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int TrainId) {
        this.TrainId = TrainId;
    }

    public String getTrainName() {
        return TrainName;
    }

    public void setTrainName(String TrainName) {
        this.TrainName = TrainName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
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

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public boolean isIsHot() {
        return IsHot;
    }

    public void setIsHot(boolean IsHot) {
        this.IsHot = IsHot;
    }

    public boolean isIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public boolean isIsReply() {
        return IsReply;
    }

    public void setIsReply(boolean IsReply) {
        this.IsReply = IsReply;
    }

    /**
     * This pair is named isAllowReply/setAllowReply, while the other flags use isIsHot-style
     * names, so code that looks up accessors by name must use this form for IsAllowReply.
     */
    public boolean isAllowReply() {
        return IsAllowReply;
    }

    public void setAllowReply(boolean allowReply) {
        IsAllowReply = allowReply;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String ReplyContent) {
        this.ReplyContent = ReplyContent;
    }
}
