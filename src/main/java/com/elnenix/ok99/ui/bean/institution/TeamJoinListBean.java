/*
 * Holds one request to join a team: the requesting user's type, id, UserName and UserHead text, a
 * remark, the group and team ids, receive and check times, an agree code and JpId. Fields are set
 * and read directly with no checks, and the class does not extend BaseBean.
 */
package com.elnenix.ok99.ui.bean.institution;

public class TeamJoinListBean {

    private int Id;
    /**
     * RevTime and CkTime are unparsed strings that start as null. Nothing orders them or checks
     * that CkTime comes after RevTime.
     */
    private String RevTime;
    private int GroupId;
    private int TeamId;
    private int UserType;
    private int UserId;
    private String UserName;
    private String UserHead;
    private String JoinRemark;
    /**
     * IsAgree is an int, not a boolean, so it can hold more than two states. 0 is both its default
     * when unset and a value that may be stored on purpose.
     */
    private int IsAgree;
    private String CkTime;
    private int JpId;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getRevTime() {
        return RevTime;
    }

    public void setRevTime(String RevTime) {
        this.RevTime = RevTime;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int TeamId) {
        this.TeamId = TeamId;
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

    public String getUserHead() {
        return UserHead;
    }

    public void setUserHead(String UserHead) {
        this.UserHead = UserHead;
    }

    public String getJoinRemark() {
        return JoinRemark;
    }

    public void setJoinRemark(String JoinRemark) {
        this.JoinRemark = JoinRemark;
    }

    public int getIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(int IsAgree) {
        this.IsAgree = IsAgree;
    }

    public String getCkTime() {
        return CkTime;
    }

    public void setCkTime(String CkTime) {
        this.CkTime = CkTime;
    }

    public int getJpId() {
        return JpId;
    }

    public void setJpId(int JpId) {
        this.JpId = JpId;
    }
}
