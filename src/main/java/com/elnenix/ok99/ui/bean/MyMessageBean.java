/*
 * Carries one bubble to the chat UI library through IMessage. Only the text and the type are fixed
 * by the constructor; the other values are set afterwards by setters. The DefaultUser author is
 * returned both as getFromUser and as getUserInfo. The backend id, the IM id and the list position
 * are kept apart so a bubble can be found by each of them.
 */
package com.elnenix.ok99.ui.bean;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;
import cn.jpush.im.android.api.model.Message;

/**
 * One chat bubble of the group chat screens. For media bubbles the text and the media path are both the server's
 * file path. getMsgId() is the backend id as a string, which MsgListAdapter.deleteById matches after ImMsgDelete;
 * getMsgID() is the IM message id.
 */
public class MyMessageBean implements IMessage {

    private String text;
    private MessageType type;
    private long id;//后台消息id
    private int msgID;//极光消息id
    /**
     * Set by callers; no method in this class reads it.
     */
    private int position;
    private String mediaFilePath;
    /**
     * Returned unchanged by getDuration; 0 until setDuration is called.
     */
    private long duration;
    private String timeString;
    private DefaultUser userInfo;
    private Message message;

    /**
     * Sets only text and type, so id stays 0 and getMsgId returns "0" until setId is called.
     */
    public MyMessageBean(String text, MessageType type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public String getMsgId() {
        // Converts the long id to text, so 1234 becomes "1234". This is the form deleteById
        // compares against.
        return String.valueOf(id);
    }

    @Override
    public IUser getFromUser() {
        // The same object as getUserInfo; null until setUserInfo is called.
        return userInfo;
    }

    public DefaultUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DefaultUser userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getMediaFilePath() {
        return mediaFilePath;
    }

    public void setMediaFilePath(String mediaFilePath) {
        this.mediaFilePath = mediaFilePath;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMsgID() {
        return msgID;
    }

    public void setMsgID(int msgID) {
        this.msgID = msgID;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The IM message a sent bubble went out as; null for bubbles loaded from the backend. */
    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
