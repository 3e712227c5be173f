/*
 * Holds one application made of several image strings, a remark, a status and a CKRemark, all
 * private strings behind plain getters and setters. Status is text compared against the three
 * STATUS constants, so callers need equals rather than ==, and a null or unknown status matches
 * none of them.
 */
package com.elnenix.ok99.ui.bean;

public class UserAvatar extends BaseBean {
    private String Id;
    private String AppTime;
    private String ImgAvator;
    private String ImgSc;
    private String ImgIdCode;
    private String ImgCert;
    private String Remark;
    private String Status;

    private String CKRemark;

    /**
     * The codes are the text "0", "1" and "2", not numbers; getStatus returns the raw string, so
     * STATUS_SUCCESS.equals(getStatus()) tests it without failing on null.
     */
    public static final String STATUS_WAIT = "0";
    public static final String STATUS_SUCCESS = "1";
    public static final String STATUS_FAIL = "2";

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAppTime() {
        return AppTime;
    }

    public void setAppTime(String appTime) {
        AppTime = appTime;
    }

    public String getImgAvator() {
        return ImgAvator;
    }

    public void setImgAvator(String imgAvator) {
        ImgAvator = imgAvator;
    }

    public String getImgSc() {
        return ImgSc;
    }

    public void setImgSc(String imgSc) {
        ImgSc = imgSc;
    }

    public String getImgIdCode() {
        return ImgIdCode;
    }

    public void setImgIdCode(String imgIdCode) {
        ImgIdCode = imgIdCode;
    }

    public String getImgCert() {
        return ImgCert;
    }

    public void setImgCert(String imgCert) {
        ImgCert = imgCert;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCKRemark() {
        return CKRemark;
    }

    /**
     * Here the parameter has exactly the field's name, so the this qualifier is what makes the
     * assignment reach the field.
     */
    public void setCKRemark(String CKRemark) {
        this.CKRemark = CKRemark;
    }
}
