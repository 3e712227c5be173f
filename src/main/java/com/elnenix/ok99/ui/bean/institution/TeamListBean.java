/*
 * Holds one team entry: owner user type and id, group, train and JpId ids, a name, a join count, a
 * join type string, an approval flag and an Ico string. It extends BaseBean, and all accessors
 * copy values in and out unchanged.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

public class TeamListBean extends BaseBean {

    private int Id;
    private int TrainId;
    private int UserType;
    private int UserId;
    private int GroupId;
    private int JpId;
    private String TeamName;
    /**
     * JoinCount is stored, not counted from members, so it keeps whatever value was last set even
     * if membership changes.
     */
    private int JoinCount;
    /**
     * JoinType is free text and IsNeedAllow is a separate boolean, and nothing checks that the two
     * agree.
     */
    private String JoinType;
    private boolean IsNeedAllow;
    private String Ico;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int TrainId) {
        this.TrainId = TrainId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    public int getJpId() {
        return JpId;
    }

    public void setJpId(int JpId) {
        this.JpId = JpId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String TeamName) {
        this.TeamName = TeamName;
    }

    public int getJoinCount() {
        return JoinCount;
    }

    public void setJoinCount(int JoinCount) {
        this.JoinCount = JoinCount;
    }

    public String getJoinType() {
        return JoinType;
    }

    public void setJoinType(String JoinType) {
        this.JoinType = JoinType;
    }

    /**
     * Introspection reads isIsNeedAllow as property isNeedAllow, which differs from the field name
     * IsNeedAllow.
     */
    public boolean isIsNeedAllow() {
        return IsNeedAllow;
    }

    public void setIsNeedAllow(boolean IsNeedAllow) {
        this.IsNeedAllow = IsNeedAllow;
    }

    public String getIco() {
        return Ico;
    }

    public void setIco(String Ico) {
        this.Ico = Ico;
    }
}
