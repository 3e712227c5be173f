/*
 * Carries one check record as a mutable set of ids, a user and check name, a status code and text
 * fields, with no base class. Each setter stores its argument as given, with no range, null or
 * format check, and nothing ties TrainId, StudentId and ClassId together. Unset ints read as 0 and
 * unset strings as null.
 */
package com.elnenix.ok99.ui.bean.institution;

public class StuCheckListBean {

    private int Id;
    /**
     * DateTime stays raw text that nothing here parses. Sorting by it compares characters, which
     * matches time order only if every value shares one fixed-width format.
     */
    private String DateTime;
    private int TrainId;
    private int StudentId;
    private int ClassId;
    private int UserId;
    private String UserName;
    private String CheckName;
    private int PermissId;
    /**
     * Status is a bare int. Any value, negatives included, is accepted, and this class attaches no
     * meaning to any of them.
     */
    private int Status;
    private String Remark;
    private String ActionIp;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int TrainId) {
        this.TrainId = TrainId;
    }

    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int StudentId) {
        this.StudentId = StudentId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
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

    public String getCheckName() {
        return CheckName;
    }

    public void setCheckName(String CheckName) {
        this.CheckName = CheckName;
    }

    public int getPermissId() {
        return PermissId;
    }

    public void setPermissId(int PermissId) {
        this.PermissId = PermissId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getActionIp() {
        return ActionIp;
    }

    public void setActionIp(String ActionIp) {
        this.ActionIp = ActionIp;
    }
}
