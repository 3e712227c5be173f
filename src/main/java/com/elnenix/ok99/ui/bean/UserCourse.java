/*
 * Holds one course's catalogue data (number, name, content, class hours and whether it is
 * required) and can be built from a UserCourseProcess by copying those fields.
 */
package com.elnenix.ok99.ui.bean;

/**
 * 课程bean
 **/
public class UserCourse extends BaseBean {
    public long CourseId;
    public String CNo; // 	课程编号

    public String Name; // 	课程名称
    public String SType; //课程内容
    public String Cycles; // 课时
    public boolean IsRequire; // 是否必修

    public UserCourse() {
    }

    /**
     * Reads the process through its getters, so a null process throws NullPointerException;
     * CourseName becomes Name and isRequired becomes IsRequire.
     */
    public UserCourse(UserCourseProcess process) {
        CourseId = process.getCourseId();
        CNo = process.getCNo();
        Name = process.getCourseName();
        SType = process.getSType();
        Cycles = process.getCycles();
        IsRequire = process.isRequired();
    }

    /**
     * Fields are public, so direct writes bypass these accessors; both routes touch the same
     * value.
     */
    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long courseId) {
        CourseId = courseId;
    }

    public String getCNo() {
        return CNo;
    }

    public void setCNo(String CNo) {
        this.CNo = CNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSType() {
        return SType;
    }

    public void setSType(String SType) {
        this.SType = SType;
    }

    public String getCycles() {
        return Cycles;
    }

    public void setCycles(String cycles) {
        Cycles = cycles;
    }

    public boolean isRequire() {
        return IsRequire;
    }

    public void setRequire(boolean require) {
        IsRequire = require;
    }

}
