/*
 * Holds one record as twelve private fields behind getter and setter pairs, with the same names
 * and types as MyTeamListBean, but it does not extend BaseBean. Nothing is computed or checked: an
 * unset int reads 0, the boolean reads false and a String reads null.
 */
package com.elnenix.ok99.ui.bean.student;

/**
 *学生端- 根据条件获取小组列表信息
 */
public class TeamGetBygroupBean {

    private int TrainId;
    private int UserType;
    private int UserId;
    private String UserName;
    private int GroupId;
    /**
     * JpId is carried as given; nothing in this class reads or checks it.
     */
    private int JpId;
    private String TeamName;
    /**
     * The setter stores its argument unchanged, so JoinCount can hold any int, including
     * negatives.
     */
    private int JoinCount;
    private String JoinType;
    private boolean IsNeedAllow;
    private String Ico;
    private int Id;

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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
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
     * The getter isIsNeedAllow keeps the field's Is prefix, and setIsNeedAllow is its pair.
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

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }
}
