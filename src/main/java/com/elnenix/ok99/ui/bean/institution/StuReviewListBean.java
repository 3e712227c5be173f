/*
 * Holds one row of a review list: sign and student ids, personal and company text, class and
 * grade, camera data, and three numbered pairs, each an int and a result string. It extends
 * BaseBean, and each accessor simply reads or writes its field, with no validation or derived
 * values. The getters and setters appear in a different order from the fields, which has no effect
 * at run time.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

public class StuReviewListBean extends BaseBean {

    /**
     * SignId and SignNo are stored separately, as a number and as text. Nothing checks that they
     * refer to the same record.
     */
    private int SignId;
    private String SignNo;
    private int StudentId;
    private String Avator;
    private String StuName;
    private String RealName;
    private String Sex;
    private String IdCode;
    private String Company;
    private String ReviewTime;
    private int ClassId;
    private String ClassName;
    /**
     * Grade is text, not a number, so any ordering or arithmetic on it needs parsing by the
     * caller.
     */
    private String Grade;
    private String LastCamera;
    private int Cameras;
    /**
     * CR1 to CR3 line up with CrRes1 to CrRes3 only by name. Each of the six has its own setter,
     * so updating one member of a pair leaves the other unchanged.
     */
    private int CR1;
    private int CR2;
    private int CR3;
    private String CrRes1;
    private String CrRes2;
    private String CrRes3;

    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int StudentId) {
        this.StudentId = StudentId;
    }

    public String getAvator() {
        return Avator;
    }

    public void setAvator(String Avator) {
        this.Avator = Avator;
    }

    public String getStuName() {
        return StuName;
    }

    public void setStuName(String StuName) {
        this.StuName = StuName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getIdCode() {
        return IdCode;
    }

    public void setIdCode(String IdCode) {
        this.IdCode = IdCode;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public String getReviewTime() {
        return ReviewTime;
    }

    public void setReviewTime(String ReviewTime) {
        this.ReviewTime = ReviewTime;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getLastCamera() {
        return LastCamera;
    }

    public void setLastCamera(String LastCamera) {
        this.LastCamera = LastCamera;
    }

    public int getCameras() {
        return Cameras;
    }

    public void setCameras(int Cameras) {
        this.Cameras = Cameras;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public int getSignId() {
        return SignId;
    }

    public void setSignId(int SignId) {
        this.SignId = SignId;
    }

    public String getSignNo() {
        return SignNo;
    }

    public void setSignNo(String SignNo) {
        this.SignNo = SignNo;
    }

    /**
     * Bean introspection keeps the property name CR1 as it is, because its first two letters are
     * capitals, whereas getCrRes1 yields crRes1. Mappers working by accessor therefore meet both
     * spellings.
     */
    public int getCR1() {
        return CR1;
    }

    public void setCR1(int CR1) {
        this.CR1 = CR1;
    }

    public int getCR2() {
        return CR2;
    }

    public void setCR2(int CR2) {
        this.CR2 = CR2;
    }

    public int getCR3() {
        return CR3;
    }

    public void setCR3(int CR3) {
        this.CR3 = CR3;
    }

    public String getCrRes1() {
        return CrRes1;
    }

    public void setCrRes1(String CrRes1) {
        this.CrRes1 = CrRes1;
    }

    public String getCrRes2() {
        return CrRes2;
    }

    public void setCrRes2(String CrRes2) {
        this.CrRes2 = CrRes2;
    }

    public String getCrRes3() {
        return CrRes3;
    }

    public void setCrRes3(String CrRes3) {
        this.CrRes3 = CrRes3;
    }
}
