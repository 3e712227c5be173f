/*
 * Carries a group's data as plain mutable properties and, unlike most beans here, does not extend
 * BaseBean. Nothing links maxMemberCount to the size of groupMembers, so a member list longer than
 * the limit is accepted as is.
 */
package com.elnenix.ok99.ui.bean;

import java.io.File;
import java.util.List;

import cn.jpush.im.android.api.model.UserInfo;

public class GroupMessageBean {

    private long groupID;//群组id
    private String groupOwnerID;//群主id
    private String groupName;//群组名称
    private String groupDescription; //群描述
    /**
     * groupLevel and groupFlag are bare ints with no range check.
     */
    private int groupLevel; //群等级
    private int groupFlag; //群标志
    private int maxMemberCount; //最大用户数
    private List<UserInfo> groupMembers; //群成员列表
    private File groupAvatar; //群头像,小
    private File groupBigAvatar; //群头像，大

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getGroupOwnerID() {
        return groupOwnerID;
    }

    public void setGroupOwnerID(String groupOwnerID) {
        this.groupOwnerID = groupOwnerID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public int getGroupLevel() {
        return groupLevel;
    }

    public void setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
    }

    public int getGroupFlag() {
        return groupFlag;
    }

    public void setGroupFlag(int groupFlag) {
        this.groupFlag = groupFlag;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public List<UserInfo> getGroupMembers() {
        return groupMembers;
    }

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show through getGroupMembers; null is also accepted.
     */
    public void setGroupMembers(List<UserInfo> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public File getGroupAvatar() {
        return groupAvatar;
    }

    /**
     * Both avatar fields take File objects as given; this class never checks that a file exists
     * and never reads it.
     */
    public void setGroupAvatar(File groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public File getGroupBigAvatar() {
        return groupBigAvatar;
    }

    public void setGroupBigAvatar(File groupBigAvatar) {
        this.groupBigAvatar = groupBigAvatar;
    }
}
