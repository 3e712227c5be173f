/*
 * Keeps a local group table in step with the in-memory conversation state. Writes go through
 * DbExecutor: single inserts and updates, upserts, id-list updates and bulk flag clears. Each
 * successful single-group or id-list write passes the written ContentValues to notifyGroupChange,
 * which refreshes titles, thumbnails, the unread counter and cached group info. Reads turn cursors
 * into GroupInfoImpl objects, id lists or single column values, and the readers that receive a
 * query cursor close it. Table, column and statement strings come by index from _sG, and many
 * entry points first pass ApiGuard.check, returning false, null or 0 when it fails.
 */
package cn.jpush.im.android.conversation2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jpush.im.android.GlobalUnreadCounter;
import cn.jpush.im.android.a.AsyncContinuation;
import cn.jpush.im.android.a.AsyncResult;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.conversation.GroupInfoImpl;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.sync.ApiGuard;
import cn.jpush.im.android.sync.AvatarUtils;
import cn.jpush.im.android.sync.JsonUtils;
import cn.jpush.im.android.sync.Logger;
import cn.jpush.im.android.sync.SqlUtils;

import com.google.gson.jpush.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 群的数据库操作
 */
public final class GroupDao {

    /**
     * Synchronous insert that writes every column, including the no-disturb and blocked flags. The
     * caches are notified only when the returned row id is positive, and the id is handed back so
     * the caller can make the same test.
     */
    public static long insertGroup(GroupInfoImpl group) {
        ContentValues values = toContentValues(group, true, true);
        long id = DbExecutor.insert(_sG[7], values);
        if (id > 0) {
            notifyGroupChange(group.getGroupID(), values);
        }
        return id;
    }

    /**
     * Async upsert. The count query's result picks the path: if a row exists, the caller's two
     * flags decide whether the no-disturb and blocked columns are overwritten; a new row always
     * gets both. For example, with updateNoDisturb false and an existing row, the stored
     * no-disturb value stays untouched. A null group completes at once with false.
     */
    public static AsyncResult<Boolean> saveGroupAsync(final GroupInfoImpl groupInfo, final boolean updateNoDisturb,
                                                      final boolean updateBlockForPK) {
        if (groupInfo == null) {
            Logger.warn(_sG[10], _sG[12]);
            return AsyncResult.forResult(false);
        }
        final long groupID = groupInfo.getGroupID();
        if (!ApiGuard.check(_sG[11])) {
            return AsyncResult.forResult(false);
        }
        return DbExecutor.queryAsync(_sG[13], new String[]{String.valueOf(groupID)})
                        .continueWith(new AsyncContinuation<Cursor, Boolean>() {
                            @Override
                            public final Boolean then(AsyncResult<Cursor> task) throws Exception {
                                // hasPositiveCount also closes the cursor, so nothing further may
                                // read from it.
                                return GroupDao.hasPositiveCount(task.getResult());
                            }
                        })
                .continueWithTask(new AsyncContinuation<Boolean, AsyncResult<Boolean>>() {
                    @Override
                    public final AsyncResult<Boolean> then(AsyncResult<Boolean> task) throws Exception {
                        // 已存在则更新，否则插入
                        if (task.getResult()) {
                            // continueWithTask is used so the inner update or insert result
                            // becomes the chain's outcome instead of a nested result.
                            return updateGroupAsync(groupInfo, updateNoDisturb, updateBlockForPK);
                        }
                        return insertGroupAsync(groupInfo);
                    }
                });
    }

    /**
     * Converts the group with the caller's flags, then delegates to the id-based overload, which
     * applies the guard, the null check and the change notification.
     */
    static AsyncResult<Boolean> updateGroupAsync(GroupInfoImpl groupInfo, boolean updateNoDisturb,
                                                 boolean updateBlockForPK) {
        if (groupInfo == null) {
            Logger.warn(_sG[10], _sG[28]);
            return AsyncResult.forResult(false);
        }
        return updateGroupAsync(groupInfo.getGroupID(), toContentValues(groupInfo, updateNoDisturb, updateBlockForPK));
    }

    static AsyncResult<Boolean> insertGroupAsync(final GroupInfoImpl groupInfo) {
        final ContentValues values = toContentValues(groupInfo, true, true);
        // values is captured so that the notification carries exactly the columns that were
        // inserted.
        return DbExecutor.insertAsync(_sG[7], values).continueWith(new AsyncContinuation<Long, Boolean>() {
            @Override
            public final Boolean then(AsyncResult<Long> task) throws Exception {
                boolean isSuccess = task.getResult() > 0;
                if (isSuccess) {
                    notifyGroupChange(groupInfo.getGroupID(), values);
                }
                return isSuccess;
            }
        });
    }

    /**
     * The seven base columns are always present. The two flags are opt-in because an SQLite update
     * leaves absent keys unchanged. Including a key also matters downstream: notifyGroupChange
     * refreshes the global unread counter whenever the _sG[15] key is present.
     */
    static ContentValues toContentValues(GroupInfoImpl group, boolean updateNoDisturb, boolean updateBlockForPK) {
        ContentValues c = new ContentValues();
        c.put(_sG[0], group.getGroupID());
        c.put(_sG[22], group.getGroupName());
        c.put(_sG[19], group.getGroupDescription());
        c.put(_sG[18], group.getGroupLevel());
        c.put(_sG[17], group.getGroupFlag());
        c.put(_sG[23], group.getMaxMemberCount());
        c.put(_sG[21], group.getAvatar());
        if (updateNoDisturb) {
            c.put(_sG[15], group.getNoDisturb());
        }
        if (updateBlockForPK) {
            c.put(_sG[20], group.isGroupBlocked());
        }
        return c;
    }

    /**
     * Issues one UPDATE whose where clause is an IN list over all the ids. On success it notifies
     * every id with the same values. For example, ids {3, 7} give one statement and two
     * notifications. A null or empty collection returns false without touching the database, and
     * the result reflects the whole statement, not individual rows.
     */
    public static boolean updateGroups(Collection<Long> groupIds, ContentValues values) {
        if (groupIds == null || groupIds.isEmpty()) {
            Logger.debug(_sG[10], _sG[9]);
            return false;
        }
        if (!ApiGuard.check(_sG[8])) {
            return false;
        }
        String whereClause = SqlUtils.buildInClause(_sG[0], groupIds);
        boolean ret = DbExecutor.update(_sG[7], values, whereClause, null);
        if (ret) {
            for (Long gid : groupIds) {
                notifyGroupChange(gid, values);
            }
        }
        return ret;
    }

    /**
     * The guard is checked before the null test. The row is matched by _sG[33], with the group id
     * as the only selection argument, and caches are notified only after a successful update.
     */
    public static boolean updateGroupById(long groupID, ContentValues values) {
        if (!ApiGuard.check(_sG[8])) {
            return false;
        }
        if (values == null) {
            Logger.warn(_sG[10], _sG[34]);
            return false;
        }
        if (DbExecutor.update(_sG[7], values, _sG[33], new String[]{String.valueOf(groupID)})) {
            notifyGroupChange(groupID, values);
            return true;
        }
        return false;
    }

    /**
     * Async counterpart of updateGroupById. The continuation logs the outcome together with the
     * values, then notifies only on success, so listeners never see values that failed to persist.
     */
    public static AsyncResult<Boolean> updateGroupAsync(final long groupID, final ContentValues values) {
        if (!ApiGuard.check(_sG[8])) {
            return AsyncResult.forResult(false);
        }
        if (values == null) {
            Logger.warn(_sG[10], _sG[34]);
            return AsyncResult.forResult(false);
        }
        return DbExecutor.updateAsync(_sG[7], values, _sG[33], new String[]{String.valueOf(groupID)}).continueWith(new AsyncContinuation<Boolean, Boolean>() {
            @Override
            public final Boolean then(AsyncResult<Boolean> task) throws Exception {
                boolean isSuccess = task.getResult();
                Logger.info(UpdateLogText.VALUES[0], UpdateLogText.VALUES[2] + String.valueOf(isSuccess) + UpdateLogText.VALUES[1] + String.valueOf(values));
                if (isSuccess) {
                    notifyGroupChange(groupID, values);
                }
                return isSuccess;
            }
        });
    }

    /**
     * Reads the _sG[30] column from every row and keeps the last value. A single row holding 2
     * gives true, while a null cursor or zero rows leaves 0 and gives false. A non-null cursor is
     * closed on every path.
     */
    static boolean hasPositiveCount(Cursor cursor) {
        int isExist = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                while (cursor.moveToNext()) {
                    isExist = cursor.getInt(cursor.getColumnIndex(_sG[30]));
                }
            } finally {
                cursor.close();
            }
        }
        Logger.debug(_sG[10], _sG[29] + isExist);
        return isExist > 0;
    }

    /**
     * Synchronous upsert. Unlike saveGroupAsync, the update branch passes false for both flags, so
     * an existing row keeps its no-disturb and blocked values while a new row gets them from the
     * group.
     */
    public static boolean upsertGroup(GroupInfoImpl group) {
        if (group == null) {
            Logger.warn(_sG[10],
                    _sG[12]);
            return false;
        }
        long groupId = group.getGroupID();
        if (!existsGroup(groupId)) {
            return insertGroup(group) > 0;
        } else {
            if (group != null) {
                return updateGroupById(groupId, toContentValues(group, false, false));
            }
            Logger.warn(_sG[10], _sG[28]);
            return false;
        }
    }

    /**
     * Returns false both when the guard rejects and when no positive count is read, so callers
     * cannot tell these cases apart.
     */
    public static boolean existsGroup(long groupId) {
        if (!ApiGuard.check(_sG[41])) {
            return false;
        }
        Cursor cursor = DbExecutor.query(_sG[13], new String[]{String.valueOf(groupId)});
        return hasPositiveCount(cursor);
    }

    /**
     * Builds a title from at most the first five member ids by looking up their cached user infos.
     * If any lookup is missing, it falls back to groupName, then to the numeric id. For example,
     * members [11..16] are cut to the first five, and names A to E give "A,B,C,D,E". subList is a
     * view of members, not a copy.
     */
    public static String buildGroupTitle(long groupId, String groupName) {
        StringBuilder titleBuilder = new StringBuilder();
        List<Long> members = getGroupMemberIds(groupId);
        List<Long> topMemebers = members;
        if (members != null && members.size() > 5) {
            topMemebers = members.subList(0, 5);
        }
        List<UserInfoImpl> memberInfos = UserInfoCache.getInstance().getUserInfos(topMemebers);
        // A single unresolved member (a null entry) sends the whole title to the fallback rather
        // than producing a partial list.
        if (memberInfos == null || memberInfos.isEmpty() || memberInfos.contains(null)) {
            if (!TextUtils.isEmpty(groupName)) {
                Logger.info(_sG[10],
                        _sG[36]);
                titleBuilder.append(groupName);
            } else {
                Logger.info(_sG[10],
                        _sG[37]);
                titleBuilder.append(groupId);
            }
        } else {
            Iterator iterator = memberInfos.iterator();
            while (iterator.hasNext()) {
                UserInfoImpl userInfo = (UserInfoImpl) iterator.next();
                titleBuilder.append(userInfo.getDisplayName(true));
                boolean hasNext = iterator.hasNext();
                if (hasNext) {
                    titleBuilder.append(",");
                }
            }
        }
        return titleBuilder.toString();
    }

    /**
     * Returns null when the guard fails, the query yields no cursor, or the cursor has no rows.
     */
    public static GroupInfoImpl queryGroup(long groupId) {
        if (!ApiGuard.check(_sG[44])) {
            return null;
        }
        Cursor cursor = DbExecutor.query(_sG[45], new String[]{String.valueOf(groupId)});
        if (cursor != null) {
            return GroupDao.readGroup(cursor);
        }
        return null;
    }

    /**
     * Maps only the first row. Scalar columns go straight to setters, while the member ids and the
     * id set are parsed from JSON columns by readMemberIds and readIdSet. The cursor is closed in
     * finally, after both helpers have read it.
     */
    private static GroupInfoImpl readGroup(Cursor cursor) {
        GroupInfoImpl groupInfo = null;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext() && cursor != null) {
                    groupInfo = new GroupInfoImpl();
                    groupInfo.setIntField(cursor.getInt(cursor.getColumnIndex(_sG[25])));
                    groupInfo.setGroupID(cursor.getLong(cursor.getColumnIndex(_sG[0])));
                    groupInfo.setTextField(cursor.getString(cursor.getColumnIndex(_sG[26])));
                    groupInfo.setGroupName(cursor.getString(cursor.getColumnIndex(_sG[22])));
                    groupInfo.setGroupDescription(cursor.getString(cursor.getColumnIndex(_sG[19])));
                    groupInfo.setGroupLevel(cursor.getInt(cursor.getColumnIndex(_sG[18])));
                    groupInfo.setGroupFlag(cursor.getInt(cursor.getColumnIndex(_sG[17])));
                    groupInfo.setLongField(cursor.getLong(cursor.getColumnIndex(_sG[24])));
                    groupInfo.setNoDisturb(cursor.getInt(cursor.getColumnIndex(_sG[15])));
                    groupInfo.setMaxMemberCount(cursor.getInt(cursor.getColumnIndex(_sG[23])));
                    groupInfo.setGroupBlocked(cursor.getInt(cursor.getColumnIndex(_sG[20])));

                    // This helper substitutes an empty set when the parse yields null, whereas
                    // readIdSet on the next line may return null.
                    groupInfo.setGroupMemberIds(readMemberIds(cursor));
                    groupInfo.setIdSet(readIdSet(cursor));

                    groupInfo.setAvatar(cursor.getString(cursor.getColumnIndex(_sG[21])));
                }
            } finally {
                cursor.close();
            }
        }
        return groupInfo;
    }

    /**
     * Reads the _sG[1] JSON column at the cursor's current position. It neither moves nor closes
     * the cursor; the caller positions it and closes it.
     */
    private static Set<Long> readMemberIds(Cursor cursor) {
        if (cursor != null) {
            String members = cursor.getString(cursor.getColumnIndex(_sG[1]));
            Set<Long> memberIds = JsonUtils.fromJson(members, new TypeToken<Set<Long>>() {
            });
            return memberIds == null ? new LinkedHashSet() : memberIds;
        }
        return null;
    }

    /**
     * Returns null when the guard fails or no row exists. It returns an empty list when a row
     * exists but its member column parses to nothing.
     */
    public static List<Long> getGroupMemberIds(long groupId) {
        if (!ApiGuard.check(_sG[3])) {
            return null;
        }
        Cursor cursor = DbExecutor.query(_sG[35], new String[]{String.valueOf(groupId)});
        return GroupDao.readMemberList(cursor);
    }

    /**
     * Uses only the first row. The order of the returned list follows the iteration order of the
     * parsed set.
     */
    private static List<Long> readMemberList(Cursor cursor) {
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        List<Long> groupIds;
        try {
            groupIds = new ArrayList();
            if (cursor.moveToNext()) {
                Set<Long> memberIds = readMemberIds(cursor);
                if (memberIds != null) {
                    groupIds.addAll(memberIds);
                }
            }
        } finally {
            cursor.close();
        }
        return groupIds;
    }

    /**
     * Queries by uid and reads the JSON id set from the _sG[27] column of the first row.
     */
    public static List<Long> getGroupIdList(long uid) {
        if (!ApiGuard.check(_sG[3])) {
            return null;
        }
        Cursor cursor = DbExecutor.query(_sG[2], new String[]{String.valueOf(uid)});
        return GroupDao.readIdList(cursor);
    }

    /**
     * Unlike readMemberList, this returns null, not an empty list, when the parsed set is null,
     * because readIdSet has no empty default.
     */
    private static List<Long> readIdList(Cursor userFriends) {
        if (userFriends == null || userFriends.getCount() <= 0) {
            if (userFriends != null) {
                userFriends.close();
            }
            return null;
        }
        List<Long> friendUids = null;
        try {
            if (userFriends.moveToNext()) {
                Set<Long> uidList = readIdSet(userFriends);
                if (uidList != null) {
                    friendUids = new ArrayList();
                    friendUids.addAll(uidList);
                }
            }
        } finally {
            userFriends.close();
        }
        return friendUids;
    }

    /**
     * Reads the current row only, leaving positioning and closing to the caller.
     */
    private static Set<Long> readIdSet(Cursor userFriends) {
        if (userFriends != null) {
            String friendsJson = userFriends.getString(userFriends.getColumnIndex(_sG[27]));
            return JsonUtils.fromJson(friendsJson, new TypeToken<Set<Long>>() {
            });
        }
        return null;
    }

    /**
     * One async update sets the _sG[15] column to 0 for the rows matched by _sG[14], with no
     * selection arguments. On success it resets disturb state through ConversationCache instead of
     * notifying per group, so GlobalUnreadCounter is not refreshed here.
     */
    public static AsyncResult<Boolean> clearNoDisturb() {
        if (!ApiGuard.check(_sG[16])) {
            return AsyncResult.forResult(false);
        }
        ContentValues values = new ContentValues();
        values.put(_sG[15], 0);
        return DbExecutor.updateAsync(_sG[7], values, _sG[14], null).continueWith(new AsyncContinuation<Boolean, Boolean>() {
            @Override
            public final Boolean then(AsyncResult<Boolean> task) throws Exception {
                boolean isSuccess = task.getResult();
                if (isSuccess) {
                    ConversationCache.getInstance().resetGroupDisturb();
                }
                return isSuccess;
            }
        });
    }

    /**
     * Same pattern as clearNoDisturb, applied to the _sG[20] column and the _sG[43] condition, and
     * followed by resetGroupPrivilege on success.
     */
    public static AsyncResult<Boolean> clearBlocked() {
        if (!ApiGuard.check(_sG[42])) {
            return AsyncResult.forResult(false);
        }
        ContentValues values = new ContentValues();
        values.put(_sG[20], 0);
        return DbExecutor.updateAsync(_sG[7], values, _sG[43], null).continueWith(new AsyncContinuation<Boolean, Boolean>() {
            @Override
            public final Boolean then(AsyncResult<Boolean> task) throws Exception {
                boolean isSuccess = task.getResult();
                if (isSuccess) {
                    ConversationCache.getInstance().resetGroupPrivilege();
                }
                return isSuccess;
            }
        });
    }

    /**
     * The query takes no selection arguments and lists the id column of every returned row.
     */
    public static List<Long> getAllGroupIds() {
        if (!ApiGuard.check(_sG[38])) {
            return null;
        }
        Cursor cursor = DbExecutor.query(_sG[39], (String[]) null);
        return GroupDao.readGroupIds(cursor);
    }

    /**
     * Yields null for zero rows, never an empty list. Otherwise the ids appear in cursor order,
     * one per row.
     */
    private static List<Long> readGroupIds(Cursor cursor) {
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        List<Long> groupIds;
        try {
            groupIds = new ArrayList();
            while (cursor.moveToNext()) {
                groupIds.add(Long.valueOf(cursor.getLong(cursor.getColumnIndex(_sG[0]))));
            }
        } finally {
            cursor.close();
        }
        return groupIds;
    }

    /**
     * 读取指定群的一个长整型字段值
     *
     * @param groupId 群id
     * @return 字段值，没有记录时为 0
     */
    public static long getLongField(long groupId) {
        // A guard failure also returns 0, so 0 alone does not prove the row is absent.
        if (!ApiGuard.check(_sG[6])) {
            return 0;
        }
        final Cursor cursor = DbExecutor.query(_sG[40], new String[]{String.valueOf(groupId)});
        return readLong(cursor);
    }

    /**
     * Reads the _sG[24] column from the first row, the same column readGroup copies through
     * setLongField.
     */
    private static long readLong(Cursor cursor) {
        long lastSyncTime = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    lastSyncTime = cursor.getLong(cursor.getColumnIndex(_sG[24]));
                }
            } finally {
                cursor.close();
            }
        }
        return lastSyncTime;
    }

    /**
     * 读取指定群的指定整型字段值
     *
     * @param groupId  群id
     * @param intField 字段名称
     * @return 字段值，没有记录时为 0
     */
    public static int getIntField(long groupId, String intField) {
        if (!ApiGuard.check(_sG[6])) {
            return 0;
        }
        // intField is spliced into the statement text between _sG[4] and _sG[5] rather than bound
        // as an argument. readIntColumn then looks the result up by the same name, so the name
        // must match a column the query returns.
        final Cursor cursor = DbExecutor.query(new StringBuilder(_sG[4]).append(intField).append(_sG[5]).toString(),
                new String[]{String.valueOf(groupId)});
        return readIntColumn(cursor, intField);
    }

    /**
     * getColumnIndex returns -1 for an unknown name, and Cursor.getInt(-1) then throws. A valid
     * column name is therefore required whenever a row exists.
     */
    private static int readIntColumn(Cursor cursor, String intField) {
        int dataStr = 0;
        if (cursor == null || cursor.getCount() <= 0) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                if (cursor.moveToNext()) {
                    dataStr = cursor.getInt(cursor.getColumnIndex(intField));
                }
            } finally {
                cursor.close();
            }
        }
        return dataStr;
    }

    /**
     * Reacts to which keys the written values contain. A non-empty name retitles the conversation.
     * A members key may rebuild the title from member names. An avatar key updates the thumbnail,
     * and a no-disturb key refreshes the unread counter. updateGroupInfo always runs last with the
     * full values.
     */
    static void notifyGroupChange(long groupID, ContentValues groupValues) {
        if (groupValues.containsKey(_sG[22])
                && !TextUtils.isEmpty(groupValues.getAsString(_sG[22]))) {
            Logger.info(_sG[10],
                    _sG[31]);
            ConversationCache.getInstance().updateTitle(ConversationType.group, String.valueOf(groupID), "",
                    groupValues.getAsString(_sG[22]));
        }
        if (groupValues.containsKey(_sG[1])) {
            // queryGroup re-reads the stored row, which is why callers notify only after their
            // write has succeeded.
            GroupInfo groupInfo = GroupDao.queryGroup(groupID);
            Conversation conversation = ConversationCache.getInstance().getOrFetchGroupConversation(groupID);
            // The title is rebuilt only for an unnamed group with a conversation whose title is
            // empty, equals its target id, or belongs to a group of at most five members. For
            // example, an unnamed group of four members gets a title built from those members'
            // names.
            if (groupInfo != null && TextUtils.isEmpty(groupInfo.getGroupName()) && conversation != null
                    && (TextUtils.isEmpty(conversation.getTitle()) || conversation.getTitle().equalsIgnoreCase(conversation.getTargetId())
                    || groupInfo.getGroupMembers().size() <= 5)) {
                Logger.info(_sG[10],
                        _sG[32]);
                ConversationCache.getInstance().updateTitle(ConversationType.group, String.valueOf(groupID), "",
                        buildGroupTitle(groupID, conversation.getTitle()));
            }
        }
        if (groupValues.containsKey(_sG[21])) {
            // The stored avatar value is passed through AvatarUtils.resolve before the cached
            // thumbnail is set.
            ConversationCache.getInstance().updateThumbnail(ConversationType.group, String.valueOf(groupID), "",
                    AvatarUtils.resolve(groupValues.getAsString(_sG[21])));
        }
        if (groupValues.containsKey(_sG[15])) {
            GlobalUnreadCounter.refresh();
        }
        ConversationCache.getInstance().updateGroupInfo(groupID, groupValues);
    }

    /**
     * Shared string table that every method reads by fixed index. Its positions must stay aligned
     * with those references.
     */
    static final String[] _sG;

    static {
        // 解码字符串表：逐字符与按位置循环的掩码异或
        String[] encoded = new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", ""
        };
        // Each character is XORed with a mask chosen by its position modulo 5. For example,
        // position 7 gives 7 % 5 = 2, which selects 15.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] dataChar = encoded[index].toCharArray();
            int i = 0;
            do {
                int bM;
                switch (i % 5) {
                    case 0:
                        bM = 119;
                        break;
                    case 1:
                        bM = 18;
                        break;
                    case 2:
                        bM = 15;
                        break;
                    case 3:
                        bM = 95;
                        break;
                    default:
                        bM = 61;
                        break;
                }
                dataChar[i] = (char) (dataChar[i] ^ bM);
                i++;
            } while (i < dataChar.length);
            // Interning makes identical decoded entries share one String instance.
            decoded[index] = new String(dataChar).intern();
        }
        _sG = decoded;
    }

    /**
     * 异步更新群信息时使用的日志字符串
     */
    private static final class UpdateLogText {
        /**
         * Built with the same scheme but with its own five masks, and read only by the log line in
         * the async updateGroupAsync.
         */
        static final String[] VALUES;

        static {
            String[] encoded = new String[]{"", "", ""};
            String[] decoded = new String[encoded.length];
            for (int index = 0; index < encoded.length; index++) {
                char[] dataChar = encoded[index].toCharArray();
                int i = 0;
                do {
                    int bM;
                    switch (i % 5) {
                        case 0:
                            bM = 41;
                            break;
                        case 1:
                            bM = 12;
                            break;
                        case 2:
                            bM = 37;
                            break;
                        case 3:
                            bM = 109;
                            break;
                        default:
                            bM = 28;
                            break;
                    }
                    // The result is cast back to char, so each XORed value stays a 16-bit
                    // character.
                    dataChar[i] = (char) (dataChar[i] ^ bM);
                    i++;
                } while (i < dataChar.length);
                decoded[index] = new String(dataChar).intern();
            }
            VALUES = decoded;
        }
    }
}
