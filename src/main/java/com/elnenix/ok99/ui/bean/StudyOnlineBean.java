/*
 * Holds one entry with StudentId, avatar, real name, study time, chapter name, action IP, camera
 * data and company, each in a private field behind an accessor that stores and returns values
 * unchanged. Unlike StuVideoListBean it does not extend BaseBean, though both carry StudentId,
 * RealName, Cameras, LastCamera and Company.
 */
package com.elnenix.ok99.ui.bean;

public class StudyOnlineBean {

    private int StudentId;
    private String Avatar;
    private String RealName;
    /**
     * StudyTime is a String, so times or durations need parsing before any arithmetic.
     */
    private String StudyTime;
    private String ChapterName;
    private String ActionIp;
    private int Cameras;
    private String LastCamera;
    private String Company;

    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int StudentId) {
        this.StudentId = StudentId;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getStudyTime() {
        return StudyTime;
    }

    public void setStudyTime(String StudyTime) {
        this.StudyTime = StudyTime;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String ChapterName) {
        this.ChapterName = ChapterName;
    }

    public String getActionIp() {
        return ActionIp;
    }

    public void setActionIp(String ActionIp) {
        this.ActionIp = ActionIp;
    }

    public int getCameras() {
        return Cameras;
    }

    /**
     * setCameras accepts any int, including negatives; no range is enforced.
     */
    public void setCameras(int Cameras) {
        this.Cameras = Cameras;
    }

    public String getLastCamera() {
        return LastCamera;
    }

    public void setLastCamera(String LastCamera) {
        this.LastCamera = LastCamera;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }
}
