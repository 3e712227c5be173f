/*
 * Holds one record as eight private fields behind getter and setter pairs and does not extend
 * BaseBean; nothing is computed or checked.
 */
package com.elnenix.ok99.ui.bean.student;

/**
 * 学生端
 */
public class TrainTeamGroupListBean {

    private int TrainId;
    private String GroupName;
    private int UserType;
    private int UserId;
    private String UserName;
    /**
     * Teams is a plain int stored as given, so it may disagree with any list of team records the
     * caller holds; if never set, it reads 0.
     */
    private int Teams;
    /**
     * Ico is a String kept exactly as set; this class does not load or check whatever it refers
     * to.
     */
    private String Ico;
    private int Id;

    /**
     * The Id accessors come first although the field is declared last; the order has no effect on
     * behavior.
     */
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

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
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

    public int getTeams() {
        return Teams;
    }

    public void setTeams(int Teams) {
        this.Teams = Teams;
    }

    public String getIco() {
        return Ico;
    }

    public void setIco(String Ico) {
        this.Ico = Ico;
    }
}
