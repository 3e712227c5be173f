/*
 * Plain bean with one private field per value and a getter and setter for each. There is no logic,
 * validation or default beyond Java's 0, false and null. Boolean getters put "is" before the field
 * name, giving isIsselffee and isIscheck. Nothing here ties the level strings to their lists, so
 * callers resolve the codes themselves.
 */
package com.elnenix.ok99.ui.bean;

/**
 * The logged-in institution's own record (user_train_info_get); field names are the JSON keys.
 * Passed between screens as the "UserTrainInfo" extra.
 */
public class UserTrainInfo extends BaseBean {

    /**
     * An int, so an institution with no id set reads as 0, not null.
     */
    private int id;
    private String name;
    private String contact;
    private String mobile;
    private String tel;
    private String email;
    private String qq;
    private String fax;
    private String address;
    private String url;
    private String sitename;
    private String intro;
    private String logo;
    /**
     * Stored as an int here, while UserInfo.getCityid returns a String. Comparing the two needs a
     * conversion on one side.
     */
    private int cityid;
    /** Whether students pay the institution directly. */
    private boolean isselffee;
    /** Whether sign-ups are reviewed. */
    private boolean ischeck;
    /** Level codes (ids of the level lists). */
    private String sclevel;
    /**
     * Held as strings like sclevel, so they stay null until set. Empty and missing values must be
     * checked separately.
     */
    private String clslevel;
    private String avlevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Same name as UserInfo.getQq, but it reads this bean's own qq field.
     */
    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    /**
     * The field name already starts with "is", which produces this doubled name. The value is
     * false until set.
     */
    public boolean isIsselffee() {
        return isselffee;
    }

    public void setIsselffee(boolean isselffee) {
        this.isselffee = isselffee;
    }

    /**
     * Named the same way as isIsselffee; false until set, so an unset record reads as not
     * reviewed.
     */
    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getSclevel() {
        return sclevel;
    }

    public void setSclevel(String sclevel) {
        this.sclevel = sclevel;
    }

    public String getClslevel() {
        return clslevel;
    }

    public void setClslevel(String clslevel) {
        this.clslevel = clslevel;
    }

    public String getAvlevel() {
        return avlevel;
    }

    public void setAvlevel(String avlevel) {
        this.avlevel = avlevel;
    }
}
