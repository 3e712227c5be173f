/*
 * Holds one group entry: its own id, TrainId, a name, a user type and id, a team count and an Ico
 * string. It extends BaseBean with unchecked accessors. Teams is a stored count, not derived from
 * any list, and UserType is a bare int with no values defined here.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

public class TeamGroupListBean extends BaseBean {

    private int Id;
    private int TrainId;
    private String GroupName;
    private int UserType;
    private int UserId;
    private int Teams;
    /**
     * Ico is kept as a plain String with no format check.
     */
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
