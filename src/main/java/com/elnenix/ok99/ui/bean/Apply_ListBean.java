/*
 * Holds one application to join a group, team or class. Every value, ids and times included, is
 * kept as a String. Fields are public and each has a plain getter and setter; Apply_ListAdapter
 * reads the user name, request time, remark and status through the getters. It is Serializable
 * through BaseBean.
 */
package com.elnenix.ok99.ui.bean;

public class Apply_ListBean extends BaseBean{
    /// <summary>
    /// 记录Id
    /// </summary>
    public String Id;
    /// <summary>
    /// 申请时间
    /// </summary>
    public String RevTime;
    /// <summary>
    /// （培训团或学校）群主ID
    /// </summary>
    public String GroupId;
    /// <summary>
    /// 团队或学校群ID
    /// </summary>
    public String TeamId;
    /// <summary>
    /// 班级IDs
    /// </summary>
    public String JpId;
    /// <summary>
    /// 接收信息用户类型
    /// </summary>
    public String UserType;
    /// <summary>
    /// 接收消息用户Id
    /// </summary>
    public String UserId;
    /// <summary>
    /// 名称
    /// </summary>
    public String UserName;
    /// <summary>
    /// 头像
    /// </summary>
    public String UserHead;
    /// <summary>
    /// 备注(申请理由)
    /// </summary>
    public String JoinRemark;
    /// <summary>
    /// 跟踪情况(0=待处理,1=通过,2=不通过)
    /// </summary>
    public String IsAgree;
    /// <summary>
    /// 处理时间
    /// </summary>
    public String CkTime;

    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    /**
     * The time is returned exactly as stored; no parsing or formatting happens here, and the
     * adapter prints it after its label.
     */
    public String getRevTime() {
        return RevTime;
    }

    public void setRevTime(String value) {
        this.RevTime = value;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String value) {
        this.GroupId = value;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String value) {
        this.TeamId = value;
    }

    public String getJpId() {
        return JpId;
    }

    public void setJpId(String value) {
        this.JpId = value;
    }

    /**
     * The user type is a String code, not an enum, so comparisons must use equals.
     */
    public String getUserType() {
        return UserType;
    }

    public void setUserType(String value) {
        this.UserType = value;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getUserHead() {
        return UserHead;
    }

    public void setUserHead(String value) {
        this.UserHead = value;
    }

    public String getJoinRemark() {
        return JoinRemark;
    }

    public void setJoinRemark(String value) {
        this.JoinRemark = value;
    }

    /**
     * Returns the raw status code. Apply_ListAdapter maps "0", "1" and "2" to labels and sets no
     * new text for null or any other code, so new codes must be kept in step with that adapter.
     */
    public String getIsAgree() {
        return IsAgree;
    }

    public void setIsAgree(String value) {
        this.IsAgree = value;
    }

    public String getCkTime() {
        return CkTime;
    }

    public void setCkTime(String value) {
        this.CkTime = value;
    }
}
