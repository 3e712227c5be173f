/*
 * Stand-in for JMessage's Conversation: the group conversation of the in-process IM service (LocalImService),
 * one per group id in the process, holding the group's sent messages.
 */
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;

public class Conversation {

    private final long groupId;
    /** Guarded by LocalImService's lock. */
    final List<Message> messages = new ArrayList<>();

    Conversation(long groupId) {
        this.groupId = groupId;
    }

    /** The conversation of group groupId (never null); see JMessageClient.getGroupConversation. */
    public static Conversation createGroupConversation(long groupId) {
        return LocalImService.groupConversation(groupId);
    }

    public long getGroupId() {
        return groupId;
    }

    /** A new message from the logged-in user to this conversation's group; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        return LocalImService.newMessage(groupId, content);
    }

    /** The messages sent to this group so far, oldest first. */
    public List<Message> getAllMessage() {
        return LocalImService.messagesOf(this);
    }
}
