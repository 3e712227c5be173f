/*
 * Holds one member of a team: join time, group and team ids, user type, id, name and head text, an
 * admin flag and JpId. It does not extend BaseBean, and each setter stores its argument without
 * checks. The JpId accessors sit between TeamId and UserType rather than in field order, which has
 * no effect at run time.
 */
package com.elnenix.ok99.ui.bean.institution;

public class TeamMemberListBean {

    private int Id;
    private String JoinTime;
    private int GroupId;
    private int TeamId;
    private int UserType;
    private int UserId;
    private String UserName;
    private String UserHead;
    /**
     * IsAdmin defaults to false, so a member whose setter is never called reads as not admin. Bean
     * introspection sees isIsAdmin as property isAdmin.
     */
    private boolean IsAdmin;
    private int JpId;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getJoinTime() {
        return JoinTime;
    }

    public void setJoinTime(String JoinTime) {
        this.JoinTime = JoinTime;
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

    public int getJpId() {
        return JpId;
    }

    public void setJpId(int JpId) {
        this.JpId = JpId;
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

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }
}
