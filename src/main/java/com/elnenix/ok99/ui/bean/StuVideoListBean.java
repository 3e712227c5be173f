/*
 * Holds one entry keyed by StudentId and ClassId, with names, ID code, company, sign and Xk times,
 * camera data and CkStatus, each in a private field behind a getter and setter that check nothing.
 * Times are Strings, and defaults follow Java: 0 for ints, false for IsXk, null for Strings.
 */
package com.elnenix.ok99.ui.bean;

public class StuVideoListBean extends BaseBean {

    private int StudentId;
    /**
     * The field and its accessors use the spelling Avator, while StudyOnlineBean uses getAvatar,
     * so shared code must call each by its own name.
     */
    private String Avator;
    private int ClassId;
    private String ClassName;
    /**
     * IsFace is an int while IsXk is a boolean, so the two flags are tested differently: IsFace by
     * its number, IsXk directly.
     */
    private int IsFace;
    private String Name;
    private String RealName;
    private String Sex;
    private String IdCode;
    private String Company;
    private String SignTime;
    /**
     * IsXk and XkTime are set separately; XkTime stays null until set, even when IsXk is true.
     */
    private boolean IsXk;
    private String XkTime;
    /**
     * Cameras is an int and LastCamera a String; setting one leaves the other unchanged.
     */
    private int Cameras;
    private String LastCamera;
    /**
     * The field is CkStatus with a lower-case k, so its accessors are getCkStatus/setCkStatus,
     * unlike getCKStatus in GetAppInfoBean.
     */
    private int CkStatus;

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

    public int getIsFace() {
        return IsFace;
    }

    public void setIsFace(int IsFace) {
        this.IsFace = IsFace;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String SignTime) {
        this.SignTime = SignTime;
    }

    public boolean isIsXk() {
        return IsXk;
    }

    public void setIsXk(boolean IsXk) {
        this.IsXk = IsXk;
    }

    public String getXkTime() {
        return XkTime;
    }

    public void setXkTime(String XkTime) {
        this.XkTime = XkTime;
    }

    public int getCameras() {
        return Cameras;
    }

    public void setCameras(int Cameras) {
        this.Cameras = Cameras;
    }

    public String getLastCamera() {
        return LastCamera;
    }

    public void setLastCamera(String LastCamera) {
        this.LastCamera = LastCamera;
    }

    public int getCkStatus() {
        return CkStatus;
    }

    public void setCkStatus(int CkStatus) {
        this.CkStatus = CkStatus;
    }
}
