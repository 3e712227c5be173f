/*
 * Holds one item's id, link, title, content, MsgId and the IsAllowReply and IsHot flags in private
 * fields behind plain accessors; it does not extend BaseBean.
 */
package com.elnenix.ok99.ui.bean;

public class ShowInfoAppBean {

    private int Id;
    private String LinkUrl;
    private String Title;
    private String Content;
    /**
     * MsgId is a String while Id is an int, so they are separate identifiers and this class never
     * converts one into the other.
     */
    private String MsgId;
    private boolean IsAllowReply;
    private boolean IsHot;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getMsgId() {
        return MsgId;
    }

    public void setMsgId(String MsgId) {
        this.MsgId = MsgId;
    }

    public boolean isIsAllowReply() {
        return IsAllowReply;
    }

    public void setIsAllowReply(boolean IsAllowReply) {
        this.IsAllowReply = IsAllowReply;
    }

    /**
     * Both flags default to false until set.
     */
    public boolean isIsHot() {
        return IsHot;
    }

    public void setIsHot(boolean IsHot) {
        this.IsHot = IsHot;
    }
}
