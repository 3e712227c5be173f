/*
 * Holds one tag string for a user, who is identified by a numeric UserId together with a UserType
 * string, plus the tag record's own numeric Id.
 */
package com.elnenix.ok99.ui.bean;

public class UerAppTagsBean {
    private int Id;
    private String  UserType;
    private int UserId;
    private String Tag;
    /**
     * Sets nothing, so Id and UserId start at 0 and UserType and Tag start at null.
     */
    public UerAppTagsBean(){
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
