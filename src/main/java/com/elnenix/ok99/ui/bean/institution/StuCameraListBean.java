/*
 * Holds one image entry as two mutable strings, ImageUrl and Remark, which plain accessors set and
 * read with no checks.
 */
package com.elnenix.ok99.ui.bean.institution;

public class StuCameraListBean {

    private String ImageUrl;
    private String Remark;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
