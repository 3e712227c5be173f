/*
 * Holds one exam attempt: long ids, an int score, a float correct rate, a pass flag, a remark, a
 * time and a client IP string. Each is a public field with a getter and setter.
 */
package com.elnenix.ok99.ui.bean;

public class ExamRecord extends BaseBean {

    public long Id;
    public String DateTime;
    public long TrainId;
    public long ClassId;
    public long StudentId;
    public long CourseId;
    /**
     * Score and TrueRate are stored separately; neither is computed from the other here.
     */
    public int Score;
    public float TrueRate;
    /**
     * Left unset, IsOk is false and the numeric fields are 0.
     */
    public boolean IsOk;
    public String Remark;
    /**
     * ActionIp is kept as plain text; no address parsing or validation happens here.
     */
    public String ActionIp;

    public long getId() {
        return Id;
    }

    public void setId(long value) {
        this.Id = value;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String value) {
        this.DateTime = value;
    }

    public long getTrainId() {
        return TrainId;
    }

    public void setTrainId(long value) {
        this.TrainId = value;
    }

    public long getClassId() {
        return ClassId;
    }

    public void setClassId(long value) {
        this.ClassId = value;
    }

    public long getStudentId() {
        return StudentId;
    }

    public void setStudentId(long value) {
        this.StudentId = value;
    }

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long value) {
        this.CourseId = value;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int value) {
        this.Score = value;
    }

    public float getTrueRate() {
        return TrueRate;
    }

    public void setTrueRate(float value) {
        this.TrueRate = value;
    }

    /**
     * Because the accessors are named isOk/setOk, JavaBeans introspection exposes this as a
     * boolean property called "ok", not "isOk".
     */
    public boolean isOk() {
        return IsOk;
    }

    public void setOk(boolean value) {
        this.IsOk = value;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String value) {
        this.Remark = value;
    }

    public String getActionIp() {
        return ActionIp;
    }

    public void setActionIp(String value) {
        this.ActionIp = value;
    }
}
