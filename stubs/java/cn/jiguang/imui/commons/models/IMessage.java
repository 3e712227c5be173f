/*
 * Stand-in for Aurora IMUI's IMessage: a chat message as MsgListAdapter shows it. SEND_ types are the user's own
 * messages, RECEIVE_ types the others'.
 */
package cn.jiguang.imui.commons.models;

public interface IMessage {

    enum MessageType {
        SEND_TEXT, RECEIVE_TEXT,
        SEND_IMAGE, RECEIVE_IMAGE,
        SEND_VOICE, RECEIVE_VOICE,
        SEND_VIDEO, RECEIVE_VIDEO,
        SEND_LOCATION, SEND_FILE, SEND_CUSTOM
    }

    /** The id MsgListAdapter.deleteById matches. */
    String getMsgId();

    IUser getFromUser();

    /** Shown above the message when not empty. */
    String getTimeString();

    /** May be null (shown as received text). */
    MessageType getType();

    String getText();

    String getMediaFilePath();

    long getDuration();
}
