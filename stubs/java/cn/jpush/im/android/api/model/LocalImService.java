/*
 * Not a class of JMessage: the in-process IM service behind the JMessage stand-ins (JMessageClient, Conversation,
 * Message, GroupInfo). State is static, for the whole process; reset() empties it (for tests).
 *
 * - Accounts: register adds one; login of a name never registered here registers it with the given password first,
 *   because the real service keeps the accounts the app made in earlier runs while this one starts empty (the app
 *   logs in with the same name and password every time, and only registers when a login fails). A wrong password
 *   or an empty name or password fails. One user is logged in at a time; a login replaces the previous user.
 * - Groups: createGroup/createPublicGroup make one owned by the logged-in user, with an int id widened to long,
 *   handed out from FIRST_GROUP_ID up (above the JpIds of the backend's records, so that no new group takes one).
 *   A positive id this process did not make (the app gets ids from its backend) names a group kept by the real
 *   service: it is taken in as a public group without owner, and the logged-in user joins it on entering its
 *   conversation or sending to it. Only the owner (if any) adds or removes members; exitGroup takes the logged-in
 *   member out, the owner and the others staying. applyJoinGroup joins a public group at once; a non-public one is
 *   joined only through addGroupMembers.
 * - Messages: JMessageClient.sendMessage stores a message in its group's conversation, answers its send callback
 *   with 0 and hands a MessageEvent to every receiver registered by another member of the group (receivers are kept
 *   under the user logged in when registerEventReceiver was called) through its public onEvent(MessageEvent).
 * - Every callback and event runs on the main thread, posted after the state has changed.
 */
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.api.BasicCallback;

public final class LocalImService {

    public static final int OK = 0;
    public static final int ERR_NOT_LOGGED_IN = 1;
    public static final int ERR_INVALID = 2;
    public static final int ERR_NOT_MEMBER = 3;
    public static final int ERR_NOT_OWNER = 4;
    public static final int ERR_PASSWORD_FORMAT = 871301;
    public static final int ERR_WRONG_PASSWORD = 871304;
    public static final int ERR_USER_EXISTS = 898001;

    private static final int FIRST_GROUP_ID = 10000001;

    private static final Object LOCK = new Object();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<Long, GroupInfo> groups = new HashMap<>();
    private static final Map<Long, Conversation> conversations = new HashMap<>();
    private static final Map<String, List<Object>> receivers = new HashMap<>();
    private static UserInfo current;
    private static int nextGroupId = FIRST_GROUP_ID;
    private static int nextMessageId = 1;

    private LocalImService() {
    }

    /** Forgets every account, group, conversation and receiver, and logs out. */
    public static void reset() {
        synchronized (LOCK) {
            passwords.clear();
            users.clear();
            groups.clear();
            conversations.clear();
            receivers.clear();
            current = null;
            nextGroupId = FIRST_GROUP_ID;
            nextMessageId = 1;
        }
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            code = checkAccount(userName, password);
            if (code == OK) {
                if (users.containsKey(userName)) {
                    code = ERR_USER_EXISTS;
                } else {
                    addUser(userName, password);
                }
            }
        }
        answer(callback, code);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            code = checkAccount(userName, password);
            if (code == OK) {
                if (!users.containsKey(userName)) {
                    addUser(userName, password);
                }
                if (password.equals(passwords.get(userName))) {
                    current = users.get(userName);
                } else {
                    code = ERR_WRONG_PASSWORD;
                }
            }
        }
        answer(callback, code);
    }

    public static UserInfo getMyInfo() {
        synchronized (LOCK) {
            return current;
        }
    }

    public static void registerEventReceiver(Object receiver) {
        if (receiver == null) {
            return;
        }
        synchronized (LOCK) {
            String key = current == null ? "" : current.getUserName();
            List<Object> list = receivers.get(key);
            if (list == null) {
                list = new ArrayList<>();
                receivers.put(key, list);
            }
            if (!list.contains(receiver)) {
                list.add(receiver);
            }
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        synchronized (LOCK) {
            for (List<Object> list : receivers.values()) {
                list.remove(receiver);
            }
        }
    }

    /** Enters the group's conversation: a user joins a group taken in from the real service (see above). */
    public static void enterGroupConversation(long groupId) {
        groupConversation(groupId);
    }

    /** The group's conversation, never null (the same object for every call with that id). */
    public static Conversation groupConversation(long groupId) {
        synchronized (LOCK) {
            if (groupId > 0) {
                GroupInfo group = group(groupId);
                if (group.owner == null && current != null) {
                    group.members.add(current.getUserName());
                }
            }
            Conversation conversation = conversations.get(groupId);
            if (conversation == null) {
                conversation = new Conversation(groupId);
                conversations.put(groupId, conversation);
            }
            return conversation;
        }
    }

    public static void createGroup(String name, String description, boolean isPublic, CreateGroupCallback callback) {
        int code;
        long id = 0;
        synchronized (LOCK) {
            if (current == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (TextUtils.isEmpty(name)) {
                code = ERR_INVALID;
            } else {
                while (groups.containsKey((long) nextGroupId)) {
                    nextGroupId++;
                }
                id = nextGroupId++;
                GroupInfo group = new GroupInfo(id, name, description, current.getUserName(), isPublic);
                group.members.add(current.getUserName());
                groups.put(id, group);
                code = OK;
            }
        }
        final int finalCode = code;
        final long finalId = id;
        final CreateGroupCallback cb = callback;
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.gotResult(finalCode, messageOf(finalCode), finalId);
                }
            });
        }
    }

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        int code;
        GroupInfo info = null;
        synchronized (LOCK) {
            if (current == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (groupId <= 0) {
                code = ERR_INVALID;
            } else {
                info = group(groupId);
                code = OK;
            }
        }
        final int finalCode = code;
        final GroupInfo finalInfo = info;
        final GetGroupInfoCallback cb = callback;
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.gotResult(finalCode, messageOf(finalCode), finalInfo);
                }
            });
        }
    }

    public static void addGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        answer(callback, changeMembers(groupId, userNames, true));
    }

    public static void removeGroupMembers(long groupId, List<String> userNames, BasicCallback callback) {
        answer(callback, changeMembers(groupId, userNames, false));
    }

    public static void exitGroup(long groupId, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (current == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (groupId <= 0) {
                code = ERR_INVALID;
            } else {
                GroupInfo group = group(groupId);
                // A group taken in from the real service counts the user as a member, as on sending.
                code = group.members.remove(current.getUserName()) || group.owner == null ? OK : ERR_NOT_MEMBER;
            }
        }
        answer(callback, code);
    }

    public static void applyJoinGroup(long groupId, String reason, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (current == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (groupId <= 0) {
                code = ERR_INVALID;
            } else {
                GroupInfo group = group(groupId);
                if (group.isPublic) {
                    group.members.add(current.getUserName());
                }
                code = OK;
            }
        }
        answer(callback, code);
    }

    public static void sendMessage(Message message) {
        if (message == null) {
            return;
        }
        int code;
        BasicCallback callback;
        final List<String> recipients = new ArrayList<>();
        synchronized (LOCK) {
            callback = message.sendCompleteCallback;
            if (current == null) {
                code = ERR_NOT_LOGGED_IN;
            } else if (message.sent || message.getContent() == null || message.getGroupId() <= 0) {
                code = ERR_INVALID;
            } else {
                String me = current.getUserName();
                GroupInfo group = group(message.getGroupId());
                if (group.owner == null) {
                    group.members.add(me);
                }
                if (!group.members.contains(me)) {
                    code = ERR_NOT_MEMBER;
                } else {
                    message.fromUser = current;
                    message.sent = true;
                    groupConversation(message.getGroupId()).messages.add(message);
                    for (String member : group.members) {
                        if (!member.equals(me)) {
                            recipients.add(member);
                        }
                    }
                    code = OK;
                }
            }
        }
        answer(callback, code);
        if (code == OK) {
            final MessageEvent event = new MessageEvent(message);
            for (final String member : recipients) {
                for (final Object receiver : receiversOf(member)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (receiversOf(member).contains(receiver)) {
                                deliver(receiver, event);
                            }
                        }
                    });
                }
            }
        }
    }

    static UserInfo currentUser() {
        synchronized (LOCK) {
            return current;
        }
    }

    static Message newMessage(long groupId, MessageContent content) {
        synchronized (LOCK) {
            return new Message(nextMessageId++, groupId, current, content);
        }
    }

    static List<Message> messagesOf(Conversation conversation) {
        synchronized (LOCK) {
            return new ArrayList<>(conversation.messages);
        }
    }

    static List<UserInfo> membersOf(GroupInfo group) {
        synchronized (LOCK) {
            List<UserInfo> list = new ArrayList<>();
            for (String name : group.memberNames()) {
                UserInfo user = users.get(name);
                list.add(user != null ? user : new UserInfo(name));
            }
            return list;
        }
    }

    /** Posts callback.gotResult(code, message) to the main thread. */
    static void answer(final BasicCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, messageOf(code));
            }
        });
    }

    private static int changeMembers(long groupId, List<String> userNames, boolean add) {
        synchronized (LOCK) {
            if (current == null) {
                return ERR_NOT_LOGGED_IN;
            }
            if (groupId <= 0 || userNames == null || userNames.isEmpty()) {
                return ERR_INVALID;
            }
            for (String name : userNames) {
                if (TextUtils.isEmpty(name)) {
                    return ERR_INVALID;
                }
            }
            GroupInfo group = group(groupId);
            if (group.owner != null && !group.owner.equals(current.getUserName())) {
                return ERR_NOT_OWNER;
            }
            if (add) {
                group.members.addAll(userNames);
            } else {
                group.members.removeAll(userNames);
            }
            return OK;
        }
    }

    /** The group with this id; one not made here is taken in as a public group without owner. Under LOCK. */
    private static GroupInfo group(long groupId) {
        GroupInfo group = groups.get(groupId);
        if (group == null) {
            group = new GroupInfo(groupId, "", "", null, true);
            groups.put(groupId, group);
        }
        return group;
    }

    private static int checkAccount(String userName, String password) {
        if (TextUtils.isEmpty(userName)) {
            return ERR_INVALID;
        }
        if (TextUtils.isEmpty(password)) {
            return ERR_PASSWORD_FORMAT;
        }
        return OK;
    }

    private static void addUser(String userName, String password) {
        passwords.put(userName, password);
        users.put(userName, new UserInfo(userName));
    }

    private static List<Object> receiversOf(String userName) {
        synchronized (LOCK) {
            List<Object> list = receivers.get(userName);
            return list == null ? new ArrayList<Object>() : new ArrayList<>(list);
        }
    }

    /**
     * JMessage calls onEvent on a background thread and also delivers to onEventMainThread; here
     * only onEvent is called, on the main thread.
     */
    private static void deliver(Object receiver, MessageEvent event) {
        for (Method method : receiver.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals("onEvent") && types.length == 1 && types[0].isAssignableFrom(MessageEvent.class)) {
                try {
                    method.setAccessible(true);
                    method.invoke(receiver, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return;
            }
        }
    }

    private static String messageOf(int code) {
        switch (code) {
            case OK:
                return "ok";
            case ERR_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_NOT_MEMBER:
                return "not a member of the group";
            case ERR_NOT_OWNER:
                return "only the group owner may change members";
            case ERR_PASSWORD_FORMAT:
                return "empty password";
            case ERR_WRONG_PASSWORD:
                return "wrong password";
            case ERR_USER_EXISTS:
                return "user name already registered";
            default:
                return "invalid argument";
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
