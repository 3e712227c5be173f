/*
 * Persists chat conversations as rows in one SQLite table and turns those rows back into
 * ConversationImpl or ChatRoomConversation objects. Every row is matched by type plus target id,
 * with the target app key added for any type other than group and chatroom; buildColumnFilter and
 * buildWhereArgs must stay in step for that match to bind correctly. createOrUpdateConversation
 * consults ConversationCache under a class-wide lock, makes the per-conversation message tables
 * for single and group chats, fills title and avatar, then inserts or updates the row. Reads go
 * through cursor helpers that always close their cursor. Column names, SQL fragments and log texts
 * all come from the shared strings table built in the static initializer.
 */
package cn.jpush.im.android.conversation2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.GlobalUnreadCounter;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.ChatRoomConversation;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.MessageImpl;
import cn.jpush.im.android.conversation2.schema.MessageSchema;
import cn.jpush.im.android.conversation2.storage.DatabaseHelper;
import cn.jpush.im.android.sync.ApiGuard;
import cn.jpush.im.android.sync.ConversationSync;
import cn.jpush.im.android.sync.Logger;
import cn.jpush.im.android.sync.SqlUtils;
import cn.jpush.im.android.tasks.AsyncContinuation;
import cn.jpush.im.android.tasks.AsyncResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ConversationDb {

    /**
     * Guards the cache lookup and the create, name-fill and write sequence in
     * createOrUpdateConversation, so two threads asking for the same missing conversation cannot
     * both build it.
     */
    private static final Object lock = new Object();

    /**
     * Runs a count query synchronously: strings[24] is the base SQL, and strings[23] plus the
     * filter is appended only for a non-empty filter. With a null or empty whereSql every row is
     * counted. The result comes from readCount, which gives 0 for a null or empty cursor.
     */
    public static int countBySql(String whereSql, String[] whereArgs) {
        String sql = strings[24];
        if (!TextUtils.isEmpty(whereSql)) {
            sql = sql + strings[23] + whereSql;
        }
        Cursor cursor = DbExecutor.rawQuery(sql, whereArgs);
        return readCount(cursor);
    }

    /**
     * Builds a full row for insert or update. Every call puts the id, type, target, unread count,
     * store key, title, app key, update time and extra columns. The avatar column is set only when
     * the file exists on disk, so a missing file leaves any stored path untouched on update.
     */
    private static ContentValues toContentValues(ConversationImpl conv) {
        ContentValues cv = new ContentValues();
        cv.put(strings[52], conv.getId());
        cv.put(strings[7], conv.getType().toString());
        cv.put(strings[6], conv.getTargetId());
        cv.put(strings[12], conv.getUnReadMsgCnt());
        cv.put(strings[3], conv.getStoreKey());
        cv.put(strings[50], conv.getTitle());
        cv.put(strings[5], conv.getTargetAppKey());
        cv.put(strings[51], conv.getUpdateTime());
        cv.put(strings[25], conv.getExtra());

        File avatarFile = conv.getAvatarFile();

        if (avatarFile != null && avatarFile.exists()) {
            cv.put(strings[58], avatarFile.getAbsolutePath());
        }

        // The cast assumes the latest message is a MessageImpl. Only text messages store their
        // text; any other type stores an empty string. For example, an image message stores its
        // content type, "" and its create time.
        MessageImpl msg = (MessageImpl) conv.getLatestMessage();
        if (msg != null) {
            cv.put(strings[55], msg.getContentType().toString());
            if (msg.getContentType().compareTo(ContentType.text) == 0) {
                TextContent content = (TextContent) msg.getContent();
                cv.put(strings[48], content.getText());
            } else {
                cv.put(strings[48], "");
            }
            cv.put(strings[49], msg.getCreateTime());
        } else {
            cv.put(strings[55], ContentType.text.toString());
            cv.put(strings[48], "");
            cv.put(strings[49], conv.getLastMsgDate());
        }

        return cv;
    }

    /**
     * Asynchronous single-row update keyed by type, target and, outside group and chatroom, app
     * key. It resolves to false at once when the SDK is not initialised or targetId is null;
     * otherwise the result comes from DbExecutor.updateAsync. updateLatestMessage,
     * updateAvatarPath, clearUnreadCount and updateTitle all funnel through here.
     */
    protected static AsyncResult<Boolean> updateConversation(ConversationType type, String targetId, String targetAppKey,
                                                           ContentValues cv) {
        if (!ApiGuard.checkInit(strings[9])) {
            return AsyncResult.forResult(false);
        }

        if (targetId == null) {
            Logger.w(strings[0], new StringBuilder(strings[11]).append(type).append(strings[10]).append(targetId).toString());
            return AsyncResult.forResult(false);
        }

        String filter = buildColumnFilter(type);
        String[] whereArgs = buildWhereArgs(type, targetId, targetAppKey);

        return DbExecutor.updateAsync(strings[4], cv, filter, whereArgs);
    }

    /**
     * Unlike toContentValues, prompt messages also keep their prompt text. A null message resets
     * the type to text and the text to empty but leaves the time column as stored.
     */
    protected static AsyncResult<Boolean> updateLatestMessage(ConversationType type, String targetId, String targetAppKey,
                                                              Message msg) {
        ContentValues cv = new ContentValues();
        if (msg != null) {
            cv.put(strings[55], msg.getContentType().toString());

            String text;
            if (ContentType.text == msg.getContentType()) {
                TextContent content = (TextContent) msg.getContent();
                text = content.getText();
            } else if (ContentType.prompt == msg.getContentType()) {
                PromptContent content = (PromptContent) msg.getContent();
                text = content.getPromptText();
            } else {
                text = "";
            }

            cv.put(strings[48], text);
            cv.put(strings[49], msg.getCreateTime());
        } else {
            cv.put(strings[55], ContentType.text.toString());
            cv.put(strings[48], "");
        }

        return updateConversation(type, targetId, targetAppKey, cv);
    }

    /**
     * Returns the cached or stored conversation, or creates it with no preset title, the current
     * time as last message date, and a database write.
     */
    protected static ConversationImpl getConversation(ConversationType type, String targetId, String targetAppKey) {
        return cn.jpush.im.android.conversation2.ConversationDb.createOrUpdateConversation(
                type, targetId, targetAppKey, null, ApiGuard.getCurrentTime(), true
        );
    }

    /**
     * Returns null when the SDK is not initialised, when type is null or targetId is empty, or
     * when a group or chatroom id is not a decimal long, for example "12a". On a cache hit the
     * cached object is returned as is, with no database write.
     */
    protected static ConversationImpl createOrUpdateConversation(ConversationType type, String targetId, String targetAppKey,
                                                               String extra, long lastMsgDate, boolean writeDb) {
        if (!ApiGuard.checkInitWithCallback(strings[37], null)) {
            return null;
        }

        if (type != null && !TextUtils.isEmpty(targetId)) {
            if (type == ConversationType.group || type == ConversationType.chatroom) {
                try {
                    Long.parseLong(targetId);
                } catch (NumberFormatException e) {
                    Logger.e(strings[0],
                            strings[26], e);
                    return null;
                }
            }

            // Single chats with no app key are treated as belonging to this app, so the key used
            // for lookup, hashing and the row is the own app key.
            if (ConversationType.single == type && TextUtils.isEmpty(targetAppKey)) {
                targetAppKey = JCoreInterface.getAppKey();
            }

            synchronized (lock) {
                ConversationImpl conv = ConversationCache.getInstance().getOrFetchConversation(type,
                        targetId, targetAppKey);
                // Only a cache miss reaches this point. Single and group chats get a store key and
                // a table key from generateConversationKey, and SQL is run to create their message
                // tables before the row is written. Chatrooms get neither key, no app key and no
                // tables.
                if (conv == null) {
                    if (type != ConversationType.single && type != ConversationType.group) {
                        if (type == ConversationType.chatroom) {
                            conv = new ChatRoomConversation();
                            conv.setType(type);
                            conv.setTargetId(targetId);
                            conv.setLastMsgDate(lastMsgDate);
                        }
                    } else {
                        conv = new ConversationImpl();
                        conv.setType(type);
                        conv.setTargetId(targetId);
                        conv.setLastMsgDate(lastMsgDate);
                        conv.setTargetAppKey(targetAppKey);
                        String storeKey = generateConversationKey(conv.getTargetId(), conv.getTargetAppKey());
                        String registryId = generateConversationKey(conv.getTargetId(), conv.getTargetAppKey());
                        conv.setStoreKey(new StringBuilder(strings[35]).append(storeKey).toString());
                        conv.setTableKey(new StringBuilder(strings[31]).append(registryId).toString());
                        Logger.d(strings[0], new StringBuilder(strings[38]).append(conv.getTableKey()).toString());
                        String tableName = conv.getStoreKey();
                        DbExecutor.execSql(new StringBuilder(strings[34]).append(tableName).append(strings[30]).toString());
                        DbExecutor.execSql(MessageSchema.createTableSql(conv.getTableKey()));
                    }

                    // Title and avatar are set before toContentValues runs, so the new row stores
                    // them.
                    fillConversationName(conv, extra);

                    // With writeDb the existence check and the insert or update run
                    // asynchronously. The method returns conv before the row is written, and the
                    // callback runs outside the lock. Without writeDb the same check, insert and
                    // update run synchronously while the lock is held.
                    if (writeDb) {
                        ContentValues cv = toContentValues(conv);
                        type = conv.getType();
                        targetId = conv.getTargetId();
                        targetAppKey = conv.getTargetAppKey();
                        AsyncResult task;
                        if (!ApiGuard.checkInit(strings[33])) {
                            task = AsyncResult.forResult(false);
                        } else if (type != null && targetId != null) {
                            String filter = buildColumnFilter(type);
                            String[] whereArgs = buildWhereArgs(type, targetId, targetAppKey);
                            // Same SQL as countBySql builds, issued through rawQueryAsync so the
                            // count happens off the calling thread.
                            String sql = strings[24];
                            if (!TextUtils.isEmpty(filter)) {
                                sql = sql + strings[23] + filter;
                            }

                            // counts the matching rows asynchronously and turns the count into "row exists"
                            task = DbExecutor.rawQueryAsync(sql, whereArgs)
                                    .continueWith(new AsyncContinuation() {
                                        @Override
                                        public Object then(AsyncResult result) throws Exception {
                                            return readCount((Cursor) result.getResult());
                                        }
                                    }).continueWith(new AsyncContinuation() {
                                        @Override
                                        public Object then(AsyncResult result) throws Exception {
                                            return (Integer) result.getResult() > 0;
                                        }
                                    });
                        } else {
                            Logger.w(strings[0],
                                    new StringBuilder(strings[36]).append(type).append(strings[20]).append(targetId).append(strings[19]).append(targetAppKey).toString());
                            task = AsyncResult.forResult(false);
                        }
                        final ConversationImpl created = conv;
                        task.onComplete(new AsyncContinuation() {
                            @Override
                            public Object then(AsyncResult result) throws Exception {
                                // When a matching row exists it is updated by conversation id
                                // through strings[29]; otherwise a new row is inserted. A false
                                // task, from an uninitialised SDK or missing key fields, always
                                // leads to an insert.
                                if ((Boolean) result.getResult()) {
                                    DbExecutor.update(strings[4], cv, strings[29], new String[]{created.getId()});
                                } else {
                                    DbExecutor.insert(strings[4], cv);
                                }
                                return null;
                            }
                        });
                    } else {
                        ContentValues cv = toContentValues(conv);
                        type = conv.getType();
                        targetId = conv.getTargetId();
                        targetAppKey = conv.getTargetAppKey();
                        boolean exist = false;
                        // Same existence check as the asynchronous branch. When the SDK is not
                        // initialised or a key field is null, exist stays false and the row is
                        // inserted.
                        if (ApiGuard.checkInit(strings[32])) {
                            if (type != null && targetId != null) {
                                exist = countBySql(buildColumnFilter(type), buildWhereArgs(type, targetId, targetAppKey)) > 0;
                            } else {
                                Logger.w(strings[0], new StringBuilder(strings[28]).append(type).append(strings[20]).append(targetId).append(strings[19]).append(targetAppKey).toString());
                            }
                        }

                        if (exist) {
                            DbExecutor.update(strings[4], cv, strings[29], new String[]{conv.getId()});
                        } else {
                            DbExecutor.insert(strings[4], cv);
                        }
                    }
                }

                return conv;
            }
        } else {
            Logger.i(strings[0], new StringBuilder(strings[27]).append(type).append(strings[20]).append(targetId).toString());
            return null;
        }
    }

    /**
     * Filter columns are type and target, plus app key for any type other than group and chatroom.
     * buildWhereArgs must return its values in the same count and order.
     */
    private static String buildColumnFilter(ConversationType type) {
        String[] columns = ConversationType.group != type && ConversationType.chatroom != type ?
                new String[]{strings[7], strings[6], strings[5]} : new String[]{strings[7], strings[6]};
        return SqlUtils.buildWhere(columns);
    }

    /**
     * Hashes the concatenation of target id and app key. For target "a" and key "b",
     * "ab".hashCode() is 97*31+98 = 3105, so the key is "3105". A null app key is appended as the
     * text "null" by Java string concatenation. The value is used for both store keys and table
     * keys.
     */
    public static String generateConversationKey(String targetId, String targetAppKey) {
        Logger.d(strings[0], new StringBuilder(strings[59]).append(targetId).append(strings[60]).append(targetAppKey).toString());
        String queryKey = targetId;
        queryKey = queryKey + targetAppKey;
        Logger.d(strings[0], new StringBuilder(strings[61]).append(String.valueOf(Math.abs(queryKey.hashCode()))).toString());
        return String.valueOf(Math.abs(queryKey.hashCode()));
    }

    /**
     * Reads one column from every row: the column toContentValues fills from getStoreKey. The
     * result is a list of store keys, empty when the table has no rows.
     */
    public static List<String> getAllIds() {
        Cursor cursor = DbExecutor.query(strings[4], new String[]{strings[3]}, null, null, null, null);
        List<String> result = cursorToIdList(cursor);
        return result;
    }

    /**
     * Appends one conversation per row to the caller's list and returns that same list. The cast
     * to T is unchecked, so T must fit the ConversationImpl values the rows produce. The cursor is
     * closed on every path, including when a row throws.
     */
    private static <T extends Conversation> List<T> fillConversations(Cursor cursor, List<T> conversationList) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    ConversationImpl conversation = cursorToConversation(cursor);
                    conversationList.add((T) conversation);
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        return conversationList;
    }

    /**
     * Loads every row with no filter, passing strings[8] as the fifth query argument, and adds the
     * conversations to the supplied list.
     */
    protected static <T extends Conversation> List<T> loadAllConversations(List<T> conversationList) {
        Cursor cursor = DbExecutor.query(strings[4], null, null, null, strings[8], null);
        return fillConversations(cursor, conversationList);
    }

    /**
     * Sets the title and, where one exists on disk, the avatar path. A non-empty extra always wins
     * as the title. For single chats without it the order is note name, then nickname, then target
     * id; an unknown user falls back straight to target id.
     */
    private static void fillConversationName(ConversationImpl conv, String extra) {
        ConversationType type = conv.getType();
        String targetId = conv.getTargetId();
        String targetAppKey = conv.getTargetAppKey();
        File avatar = null;
        if (ConversationType.single == type) {
            // The user cache is initialised before every lookup.
            UserInfoCache.init();
            UserInfo user = UserInfoCache.getUserInfo(targetId, targetAppKey);
            if (user != null) {
                avatar = user.getAvatarFile();
                if (!TextUtils.isEmpty(extra)) {
                    Logger.d(strings[0], new StringBuilder(strings[43]).append(extra).toString());
                    conv.setTitle(extra);
                } else if (!TextUtils.isEmpty(user.getNotename())) {
                    Logger.d(strings[0],
                            new StringBuilder(strings[41]).append(user.getNotename()).toString());
                    conv.setTitle(user.getNotename());
                } else if (TextUtils.isEmpty(user.getNickname())) {
                    Logger.d(strings[0],
                            strings[47]);
                    conv.setTitle(targetId);
                } else {
                    Logger.d(strings[0],
                            new StringBuilder(strings[40]).append(user.getNickname()).toString());
                    conv.setTitle(user.getNickname());
                }
            } else if (!TextUtils.isEmpty(extra)) {
                Logger.d(strings[0], new StringBuilder(strings[43]).append(extra).toString());
                conv.setTitle(extra);
            } else {
                Logger.d(strings[0],
                        strings[44]);
                conv.setTitle(targetId);
            }
        } else if (ConversationType.group == type) {
            // Group target ids are parsed as long here. createOrUpdateConversation checks this
            // before calling, but rows read by cursorToConversation are parsed as stored.
            long groupId = Long.parseLong(conv.getTargetId());
            GroupInfo group = GroupDao.queryGroup(groupId);
            if (group != null) {
                avatar = group.getAvatarFile();
            }

            if (!TextUtils.isEmpty(extra)) {
                Logger.d(strings[0], new StringBuilder(strings[43]).append(extra).toString());
                conv.setTitle(extra);
            } else if (group != null && !TextUtils.isEmpty(group.getGroupName())) {
                Logger.d(strings[0],
                        new StringBuilder(strings[46]).append(group.getGroupName()).toString());
                conv.setTitle(String.valueOf(group.getGroupName()));
            } else if (group == null) {
                Logger.d(strings[0],
                        strings[42]);
                conv.setTitle(targetId);
            } else {
                Logger.d(strings[0], strings[45]);
                String groupTitle = GroupDao.buildGroupTitle(groupId, extra);
                conv.setTitle(groupTitle);
            }
        } else if (ConversationType.chatroom == type) {
            if (TextUtils.isEmpty(extra)) {
                conv.setTitle(targetId);
            } else {
                Logger.d(strings[0], new StringBuilder(strings[43]).append(extra).toString());
                conv.setTitle(extra);
            }
        }

        // An avatar is applied only if the file exists, so a stale path never replaces the current
        // one.
        if (avatar != null && avatar.exists()) {
            Logger.d(strings[0],
                    new StringBuilder(strings[39]).append(avatar.getAbsolutePath()).toString());
            conv.setAvatarPath(avatar.getAbsolutePath());
        }

    }


    /**
     * Synchronous counterpart for the extra column, returning whether updateRows succeeded.
     */
    protected static boolean updateExtra(ConversationType type, String targetId, String targetAppKey, String extra) {
        ContentValues cv = new ContentValues();
        cv.put(strings[25], extra);
        return updateRows(type, targetId, targetAppKey, cv);
    }

    /**
     * Reads the unread column of the matching row; 0 when no row matches.
     */
    protected static int getUnreadCount(ConversationType type, String targetId, String targetAppKey) {

        Cursor cursor = DbExecutor.query(strings[4], new String[]{strings[12]},
                buildColumnFilter(type), buildWhereArgs(type, targetId, targetAppKey), null, null);
        return readUnreadCount(cursor);
    }


    /**
     * Asynchronous update of the avatar column only; other columns keep their stored values.
     */
    protected static AsyncResult<Boolean> updateAvatarPath(ConversationType type, String targetId, String targetAppKey,
                                                           String avatarPath) {
        ContentValues cv = new ContentValues();
        cv.put(strings[58], avatarPath);
        return updateConversation(type, targetId, targetAppKey, cv);
    }

    /**
     * Maps the current cursor row to a conversation without moving the cursor. Chatrooms reuse the
     * stored title as fallback; single and group titles are rebuilt from the user and group caches
     * on each load.
     */
    private static ConversationImpl cursorToConversation(Cursor cursor) {
        if (cursor == null) {
            return null;
        } else {
            ConversationImpl conversation = null;

            String targetId = cursor.getString(cursor.getColumnIndex(strings[6]));
            ConversationType type = ConversationType.valueOf(cursor.getString(cursor.getColumnIndex(strings[7])));
            String fallbackTitle = null;
            if (type != ConversationType.single && type != ConversationType.group) {
                if (type == ConversationType.chatroom) {
                    conversation = new ChatRoomConversation();
                    fallbackTitle = cursor.getString(cursor.getColumnIndex(strings[50]));
                }
            } else {
                conversation = new ConversationImpl();
            }

            conversation.setId(cursor.getString(cursor.getColumnIndex(strings[52])));
            conversation.setTargetId(targetId);
            conversation.setType(type);
            conversation.setLatestType(ContentType.valueOf(cursor.getString(cursor.getColumnIndex(strings[55]))));
            conversation.setLatestText(cursor.getString(cursor.getColumnIndex(strings[48])));
            conversation.setLastMsgDate(cursor.getLong(cursor.getColumnIndex(strings[49])));
            conversation.setUnreadCount(cursor.getInt(cursor.getColumnIndex(strings[12])));
            conversation.setStoreKey(cursor.getString(cursor.getColumnIndex(strings[3])));
            conversation.setExtra(cursor.getString(cursor.getColumnIndex(strings[25])));
            String targetAppKey = cursor.getString(cursor.getColumnIndex(strings[5]));
            // A stored app key is kept as is; an empty one is replaced only for single chats.
            if (!TextUtils.isEmpty(targetAppKey) || type != ConversationType.single) {
                conversation.setTargetAppKey(targetAppKey);
            } else {
                // single conversations stored without an app key belong to the own app; persist that
                JCoreInterface.getAppKey();
                conversation.setTargetAppKey(JCoreInterface.getAppKey());
                if (!ApiGuard.checkInit(strings[56])) {
                    AsyncResult.forResult(false);
                } else if (targetId != null) {
                    ContentValues cv = new ContentValues();
                    cv.put(strings[5], JCoreInterface.getAppKey());
                    DbExecutor.updateAsync(strings[4], cv,
                            SqlUtils.buildWhere(new String[]{strings[7], strings[6]}),
                            new String[]{ConversationType.single.toString(), targetId});
                } else {
                    Logger.w(strings[0],
                            strings[57]);
                    AsyncResult.forResult(false);
                }
            }

            // Passing the chatroom title as extra makes fillConversationName keep it. For single
            // and group it is null, so cache data decides.
            fillConversationName(conversation, fallbackTitle);
            // The table key is recomputed from target and app key rather than read from the row.
            // It must hash the same inputs as at creation to point at the same message table.
            String registryId = generateConversationKey(conversation.getTargetId(), conversation.getTargetAppKey());
            conversation.setTableKey(new StringBuilder(strings[31]).append(registryId).toString());
            conversation.setUpdateTime(cursor.getLong(cursor.getColumnIndex(strings[51])));
            Logger.d(strings[0], new StringBuilder(strings[54]).append(conversation.getTableKey()).toString());
            Logger.d(strings[0], new StringBuilder(strings[53]).append(conversation).toString());
            return conversation;
        }
    }


    /**
     * Synchronous form of updateConversation. It returns false when the SDK is not initialised or
     * targetId is null, and otherwise returns DbExecutor.update's result.
     */
    protected static boolean updateRows(ConversationType type, String targetId, String targetAppKey, ContentValues cv) {
        if (!ApiGuard.checkInit(strings[16])) {
            return false;
        } else if (targetId == null) {
            Logger.w(strings[0], new StringBuilder(strings[18]).append(type).append(strings[10]).append(targetId).toString());
            return false;
        } else {
            Logger.d(strings[0],
                    new StringBuilder(strings[17]).append(cv).toString());
            String filter = buildColumnFilter(type);
            String[] whereArgs = buildWhereArgs(type, targetId, targetAppKey);
            return DbExecutor.update(strings[4], cv, filter, whereArgs);
        }
    }

    /**
     * Returns the unread column of the last row read, 0 for a null or empty cursor, and closes the
     * cursor on every path.
     */
    private static int readUnreadCount(Cursor cursor) {
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndex(strings[12]));
                }
            } finally {
                cursor.close();
            }
            return count;
        } else {
            if (cursor != null) {
                cursor.close();
            }

            return 0;
        }
    }

    /**
     * Sets only the stored unread column to 0, asynchronously; the in-memory conversation is not
     * changed here.
     */
    protected static AsyncResult<Boolean> clearUnreadCount(ConversationType type, String targetId, String targetAppKey) {
        ContentValues cv = new ContentValues();
        cv.put(strings[12], 0);
        return updateConversation(type, targetId, targetAppKey, cv);
    }

    /**
     * Asynchronous update of the title column only.
     */
    protected static AsyncResult<Boolean> updateTitle(ConversationType type, String targetId, String targetAppKey,
                                                     String title) {
        ContentValues cv = new ContentValues();
        cv.put(strings[50], title);
        return updateConversation(type, targetId, targetAppKey, cv);
    }

    /**
     * Deletes the matching row asynchronously. Only when the delete yields true and a store key
     * was given are that conversation's messages removed and a change notification sent. A null
     * type or target id resolves to false at once without touching the database.
     */
    static AsyncResult<Boolean> deleteConversation(final ConversationType type, final String targetId, final String targetAppKey, final String storeKey) {
        if (type != null && targetId != null) {
            String table = strings[4];
            String whereClause = buildColumnFilter(type);
            String[] whereArgs = buildWhereArgs(type, targetId, targetAppKey);

            AsyncResult task;
            if (!ApiGuard.checkInit(new StringBuilder(strings[13]).append(table).toString())) {
                task = AsyncResult.forResult(false);
            } else {
                // The write starts after an already-completed result, so the delete is queued on
                // the writer.
                task = DatabaseHelper.getInstance(GlobalUnreadCounter.appContext).getWriter()
                        .deleteAsync(AsyncResult.forResult(null), table, whereClause, whereArgs);
            }
            return task.continueWith(new AsyncContinuation() {
                @Override
                public Object then(AsyncResult result) throws Exception {
                    // Once this continuation runs, the returned task resolves to true whether or
                    // not a row was removed.
                    boolean delete = (boolean) result.getResult();
                    if (delete && storeKey != null) {
                        MessageDao.deleteByStoreKey(storeKey);
                        ConversationSync.notifyConversationChanged(type, targetId, targetAppKey);
                    }
                    return true;

                }
            });
        } else {
            Logger.w(strings[0],
                    new StringBuilder(strings[14]).append(type).append(strings[10]).append(targetId).append(strings[15]).append(targetAppKey).toString());
            return AsyncResult.forResult(false);
        }
    }


    /**
     * Converts only the first row, returns null for a null or empty cursor, and always closes the
     * cursor.
     */
    private static ConversationImpl cursorToFirstConversation(Cursor cursor) {
        if (cursor != null && cursor.getCount() > 0) {
            ConversationImpl conv = null;
            try {
                if (cursor.moveToFirst()) {
                    conv = cursorToConversation(cursor);
                }

                return conv;
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }

            return null;
        }
    }


    /**
     * Synchronous lookup of one conversation. It returns null for a null type or target id, an
     * uninitialised SDK, or no match. When several rows match, the first one in query order is
     * used.
     */
    protected static ConversationImpl queryConversation(ConversationType type,
                                                           String targetId, String targetAppKey) {
        if (type != null && targetId != null) {
            String whereClause = buildColumnFilter(type);
            String[] whereArgs = buildWhereArgs(type, targetId, targetAppKey);
            if (!ApiGuard.checkInit(strings[21])) {
                return null;
            } else {
                Cursor cursor = DbExecutor.query(strings[4], null, whereClause, whereArgs, strings[8], null);
                return cursorToFirstConversation(cursor);
            }
        } else {
            Logger.w(strings[0],
                    new StringBuilder(strings[22]).append(type).append(strings[20]).append(targetId).append(strings[19]).append(targetAppKey).toString());
            return null;
        }
    }

    /**
     * Same column as getAllIds. The cursor is closed whether or not it held rows.
     */
    private static List<String> cursorToIdList(Cursor cursor) {
        List<String> list = new ArrayList<>();

        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex(strings[3])));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    /**
     * Values for buildColumnFilter in the same order: type name, target id, and app key for any
     * type other than group and chatroom. A null app key is passed through unchanged.
     */
    private static String[] buildWhereArgs(ConversationType type, String targetId, String targetAppKey) {
        String[] whereArgs = ConversationType.group != type && ConversationType.chatroom != type ?
                new String[]{type.toString(), targetId, targetAppKey} : new String[]{type.toString(), targetId};
        return whereArgs;
    }

    /**
     * Keeps the value of the last row read, so a one-row count query gives its count and an empty
     * cursor gives 0. The cursor is closed on every path.
     */
    static int readCount(Cursor cursor) {
        int count = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndex(strings[2]));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        Logger.d(strings[0],
                new StringBuilder(strings[1]).append(count).toString());
        return count;
    }

    /**
     * Text table indexed throughout the class for column names, SQL pieces and log messages; it is
     * filled once by the static initializer.
     */
    private static final String[] strings;

    // decodes the XOR-obfuscated string table
    static {
        String[] encoded = new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", ""
        };
        // Sized to the 62 entries, so every index the class uses, up to 61, exists after class
        // loading.
        String[] strs = new String[62];
        for (int i = 0; i < strs.length; i++) {
            char[] charArray = encoded[i].toCharArray();
            for (int k = 0; k < charArray.length; k++) {
                int c;
                // The value XORed into each character depends only on its position modulo 5.
                // Positions 0 and 5 use the first value, 1 and 6 the second, and so on; the cycle
                // restarts for every entry.
                switch (k % 5) {
                    case 0:
                        c = 122;
                        break;
                    case 1:
                        c = 29;
                        break;
                    case 2:
                        c = 99;
                        break;
                    case 3:
                        c = 112;
                        break;
                    default:
                        c = 17;
                        break;
                }
                charArray[k] = (char) (c ^ charArray[k]);
            }
            // Interning lets equal texts share one String instance across the class.
            strs[i] = new String(charArray).intern();
        }
        strings = strs;
    }
}
