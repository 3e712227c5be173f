/*
 * Stand-in for JMessage's MessageEvent: handed to the public onEvent(MessageEvent) method of each event receiver of
 * a group member when another member sends a message to the group.
 */
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {

    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
