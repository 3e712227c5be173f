/*
 * Stand-in for JMessage's Message: a message of a group conversation of the in-process IM service (LocalImService).
 * Made by Conversation.createSendMessage, sent by JMessageClient.sendMessage.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final int id;
    private final long groupId;
    private final MessageContent content;
    private final long createTime;
    /** Set at creation (the logged-in user) and again when sent. */
    volatile UserInfo fromUser;
    volatile BasicCallback sendCompleteCallback;
    /** Guarded by LocalImService's lock. */
    boolean sent;

    Message(int id, long groupId, UserInfo fromUser, MessageContent content) {
        this.id = id;
        this.groupId = groupId;
        this.fromUser = fromUser;
        this.content = content;
        this.createTime = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    /** The id of the group whose conversation made this message. */
    public long getGroupId() {
        return groupId;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content == null ? null : content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Called (on the main thread) with the send's result; 0 once the message is stored in its conversation. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }
}
