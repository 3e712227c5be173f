/*
 * Plain data holder on BaseBean for one timetable row: ids tying it to a training, a class and a
 * teacher, plus lesson and attendance time spans kept as text. Fields are public and also exposed
 * by getters and setters over the same storage, with no checks in either path.
 */
package com.elnenix.ok99.ui.bean.teacher_bean;

import com.elnenix.ok99.ui.bean.BaseBean;

public class Class_Schedule_List_Bean extends BaseBean {
    /**
     * The three id fields and TeacherId are int, so they read 0 until set; nothing here tells an
     * unset id from a real 0.
     */
    public int Id;  //课表id
    public int TrainId; //培训id
    public int ClassId; //班级id
    /**
     * Times are plain strings with no enforced format, and nothing checks that a start comes
     * before its end.
     */
    public String StartTime;    //开始时间
    public String EndTime;  //结束时间
    public String TrainContent; //培训内容
    public int TeacherId;        //老师id
    public String TeacherName;  //教师名
    /**
     * The attendance window is stored apart from the lesson span, so the two can differ.
     */
    public String AttenStartTime;   //考勤开始时间
    public String AttenEndTime; //考勤结束时间
    public String Remark;   //备注

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int trainId) {
        TrainId = trainId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getTrainContent() {
        return TrainContent;
    }

    public void setTrainContent(String trainContent) {
        TrainContent = trainContent;
    }

    public int getTeacherId() {
        return TeacherId;
    }

    public void setTeacherId(int teacherId) {
        TeacherId = teacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getAttenStartTime() {
        return AttenStartTime;
    }

    public void setAttenStartTime(String attenStartTime) {
        AttenStartTime = attenStartTime;
    }

    public String getAttenEndTime() {
        return AttenEndTime;
    }

    public void setAttenEndTime(String attenEndTime) {
        AttenEndTime = attenEndTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
