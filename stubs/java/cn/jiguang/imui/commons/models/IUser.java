/*
 * Stand-in for Aurora IMUI's IUser: the author of a chat message as MsgListAdapter shows it.
 */
package cn.jiguang.imui.commons.models;

public interface IUser {

    String getId();

    String getDisplayName();

    /** Handed to ImageLoader.loadAvatarImage; may be empty. */
    String getAvatarFilePath();
}
