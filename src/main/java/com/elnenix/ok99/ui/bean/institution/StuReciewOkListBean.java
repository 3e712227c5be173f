/*
 * Holds one row of student, class and camera data: identity and company text, review and check
 * times as strings, a camera count and an int flag. It extends BaseBean and adds only unchecked
 * fields with getters and setters. Unset ints read as 0 and unset strings as null.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

public class StuReciewOkListBean extends BaseBean {

    private int StudentId;
    private String Avator;
    private String StuName;
    private String RealName;
    private String Sex;
    private String IdCode;
    private String Company;
    /**
     * ReviewTime and CKTime are kept as unparsed strings. Comparing them as text orders them by
     * characters, not by time, unless every value shares one fixed-width format.
     */
    private String ReviewTime;
    private int ClassId;
    private String ClassName;
    private String LastCamera;
    /**
     * Cameras is stored apart from LastCamera, and setting one does not update the other. A caller
     * that changes either must keep both consistent itself.
     */
    private int Cameras;
    private String CKTime;
    private String CKUser;
    /**
     * IsFace is an int, not a boolean, so it can hold more than two values. Code that treats it as
     * a flag has to decide how to read non-zero values other than 1.
     */
    private int IsFace;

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

    public String getCKTime() {
        return CKTime;
    }

    public void setCKTime(String CKTime) {
        this.CKTime = CKTime;
    }

    public String getCKUser() {
        return CKUser;
    }

    public void setCKUser(String CKUser) {
        this.CKUser = CKUser;
    }

    public int getIsFace() {
        return IsFace;
    }

    public void setIsFace(int IsFace) {
        this.IsFace = IsFace;
    }
}
