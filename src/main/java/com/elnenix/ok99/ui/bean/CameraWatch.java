/*
 * Stores one camera capture record: a long id, plus the time, capture type, training, student,
 * class, course and chapter ids, image URL and remark, all as Strings. Fields are private and
 * reached through the getters and setters.
 */
package com.elnenix.ok99.ui.bean;

public class CameraWatch extends BaseBean{
    /**
     * Only the id is numeric; left unset, it reads as 0.
     */
    private long Id;
    private String DateTime;
    /**
     * CType is kept verbatim as text; this class attaches no meaning to its values.
     */
    private String CType;
    private String TrainId;
    private String StudentId;
    private String ClassId;
    private String CourseId;
    private String ChapterId;
    /**
     * Holds the captured image location as given; nothing here checks that it is a valid URL.
     */
    private String ImageUrl;
    private String Remark;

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

    public String getCType() {
        return CType;
    }

    public void setCType(String value) {
        this.CType = value;
    }

    public String getTrainId() {
        return TrainId;
    }

    public void setTrainId(String value) {
        this.TrainId = value;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String value) {
        this.StudentId = value;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String value) {
        this.ClassId = value;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String value) {
        this.CourseId = value;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String value) {
        this.ChapterId = value;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String value) {
        this.ImageUrl = value;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String value) {
        this.Remark = value;
    }
}
