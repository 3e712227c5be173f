/*
 * Describes one course within a class for a student: ids, chapter progress counts, hours, a code
 * and name, an exam rate and two flags. It inherits from BaseBean and adds only fields whose
 * setters store values unchecked.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

public class StuClassCourseListBean extends BaseBean {

    private int StudentId;
    private int ClassId;
    private int CourseId;
    /**
     * CompleteChapters and TotalChapters are not tied together, so nothing stops complete from
     * exceeding total. A progress ratio taken from them in int arithmetic truncates, for example 3
     * / 10 gives 0. A TotalChapters of 0 makes int division throw ArithmeticException.
     */
    private int CompleteChapters;
    private int TotalChapters;
    private int Hours;
    private String CNo;
    private String CourseName;
    private int ExamRate;
    private boolean IsRequired;
    private boolean ExamOk;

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

    public int getCourseId() {
        return CourseId;
    }

    public void setCourseId(int CourseId) {
        this.CourseId = CourseId;
    }

    public int getCompleteChapters() {
        return CompleteChapters;
    }

    public void setCompleteChapters(int CompleteChapters) {
        this.CompleteChapters = CompleteChapters;
    }

    public int getTotalChapters() {
        return TotalChapters;
    }

    public void setTotalChapters(int TotalChapters) {
        this.TotalChapters = TotalChapters;
    }

    public int getHours() {
        return Hours;
    }

    public void setHours(int Hours) {
        this.Hours = Hours;
    }

    public String getCNo() {
        return CNo;
    }

    public void setCNo(String CNo) {
        this.CNo = CNo;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public int getExamRate() {
        return ExamRate;
    }

    public void setExamRate(int ExamRate) {
        this.ExamRate = ExamRate;
    }

    /**
     * Bean introspection reads isIsRequired as a property named isRequired, while the field is
     * IsRequired. Mappers that work by field and mappers that work by accessor therefore see
     * different names.
     */
    public boolean isIsRequired() {
        return IsRequired;
    }

    public void setIsRequired(boolean IsRequired) {
        this.IsRequired = IsRequired;
    }

    public boolean isExamOk() {
        return ExamOk;
    }

    public void setExamOk(boolean ExamOk) {
        this.ExamOk = ExamOk;
    }
}
