/*
 * Carries one follow record linking a user, given by type, id and name, to a training, given by id
 * and name, plus a site name and a date-time, all as strings. The fields are public and also have
 * accessors, so writes through either path change the same value.
 */
package com.elnenix.ok99.ui.bean;

public class Train_FollowBean extends BaseBean {

    public String DateTime;
    public String UserType;
    public String UserId;
    public String UserName;
    public String TrainId;
    public String TrainName;
    public String SiteName;

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        // The parameter differs from the capitalised field only in case, so this unqualified name
        // resolves to the field; renaming the parameter to DateTime would make the line assign the
        // parameter to itself.
        DateTime = dateTime;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTrainId() {
        return TrainId;
    }

    public void setTrainId(String trainId) {
        TrainId = trainId;
    }

    public String getTrainName() {
        return TrainName;
    }

    public void setTrainName(String trainName) {
        TrainName = trainName;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }
}
