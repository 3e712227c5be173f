/*
 * Stand-in for JMessage's JMessageClient: the calls the app makes, answered by the in-process IM service
 * (model.LocalImService, whose comment gives the rules). Callbacks and events run on the main thread.
 */
package cn.jpush.im.android.api;

import java.util.List;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.LocalImService;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private JMessageClient() {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        LocalImService.register(userName, password, callback);
    }

    /** Logs in; a name never registered in this process is registered first (see LocalImService). */
    public static void login(String userName, String password, BasicCallback callback) {
        LocalImService.login(userName, password, callback);
    }

    /** The logged-in user, or null before any successful login. */
    public static UserInfo getMyInfo() {
        return LocalImService.getMyInfo();
    }

    /**
     * Adds a receiver whose public onEvent(MessageEvent) gets the messages other members send to the groups of the
     * user logged in now (one registered while nobody is logged in gets nothing).
     */
    public static void registerEventReceiver(Object receiver) {
        // JMessage keeps a receiver across logins, whoever was logged in when it registered.
        LocalImService.registerEventReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        LocalImService.unRegisterEventReceiver(receiver);
    }

    /** Nothing to do: the in-process service shows no notifications, so the open conversation does not matter. */
    public static void enterSingleConversation(String userName) {
    }

    public static void enterGroupConversation(long groupId) {
        LocalImService.enterGroupConversation(groupId);
    }

    /** The group's conversation; never null. */
    public static Conversation getGroupConversation(long groupId) {
        // JMessage's getGroupConversation gives null while no conversation exists for the group;
        // here one is made on the spot.
        return LocalImService.groupConversation(groupId);
    }

    /** Nothing to do, as for enterSingleConversation. */
    public static void exitConversation() {
    }

    public static void sendMessage(Message message) {
        LocalImService.sendMessage(message);
    }

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        // Here a positive id unknown to this process is answered with an empty public group, where
        // JMessage fails for a group its server does not have.
        LocalImService.getGroupInfo(groupId, callback);
    }

    /** A group that users join only when its owner adds them. */
    public static void createGroup(String name, String description, CreateGroupCallback callback) {
        LocalImService.createGroup(name, description, false, callback);
    }

    /** A group that applyJoinGroup joins at once. */
    public static void createPublicGroup(String name, String description, CreateGroupCallback callback) {
        LocalImService.createGroup(name, description, true, callback);
    }

    public static void addGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        LocalImService.addGroupMembers(groupId, userNames, callback);
    }

    /** The app passes "" as the second argument; it is not used. */
    public static void removeGroupMembers(long groupId, String unused, List<String> userNames, BasicCallback callback) {
        LocalImService.removeGroupMembers(groupId, userNames, callback);
    }

    /** The logged-in user leaves the group; its owner and other members stay. */
    public static void exitGroup(long groupId, BasicCallback callback) {
        LocalImService.exitGroup(groupId, callback);
    }

    public static void applyJoinGroup(long groupId, String reason, BasicCallback callback) {
        LocalImService.applyJoinGroup(groupId, reason, callback);
    }
}
