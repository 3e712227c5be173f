/*
 * Records one study entry that links a student to a chapter and a course. It carries a study time,
 * a finished flag, an add time and an action IP, all as plain mutable fields. Nothing here
 * validates ids or ties ChapterID to CourseID. Unlike several other beans in this package, it does
 * not extend BaseBean.
 */
package com.elnenix.ok99.ui.bean.institution;

public class StuStudyListBean {

    private int StudyID;
    private int StudentID;
    private int ChapterID;
    private String ChapterName;
    /**
     * StudyTime and AddTime are strings that nothing here parses, so their format and units are
     * whatever the source supplies.
     */
    private String StudyTime;
    private boolean IsStudyFinished;
    private String AddTime;
    private String ActionIp;
    private int TrainID;
    private int ClassID;
    private int CourseID;
    private String CourseName;

    /**
     * The ID suffix is upper case throughout, so bean introspection names this property studyID.
     * StudentListBean spells the same kind of id as StudentId, so mapping code must match each
     * spelling separately.
     */
    public int getStudyID() {
        return StudyID;
    }

    public void setStudyID(int StudyID) {
        this.StudyID = StudyID;
    }

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int StudentID) {
        this.StudentID = StudentID;
    }

    public int getChapterID() {
        return ChapterID;
    }

    public void setChapterID(int ChapterID) {
        this.ChapterID = ChapterID;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String ChapterName) {
        this.ChapterName = ChapterName;
    }

    public String getStudyTime() {
        return StudyTime;
    }

    public void setStudyTime(String StudyTime) {
        this.StudyTime = StudyTime;
    }

    public boolean isIsStudyFinished() {
        return IsStudyFinished;
    }

    public void setIsStudyFinished(boolean IsStudyFinished) {
        this.IsStudyFinished = IsStudyFinished;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getActionIp() {
        return ActionIp;
    }

    public void setActionIp(String ActionIp) {
        this.ActionIp = ActionIp;
    }

    public int getTrainID() {
        return TrainID;
    }

    public void setTrainID(int TrainID) {
        this.TrainID = TrainID;
    }

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int ClassID) {
        this.ClassID = ClassID;
    }

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int CourseID) {
        this.CourseID = CourseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }
}
