/*
 * Plain data holder on BaseBean for a user profile, with all state in private fields reachable
 * only through getters and setters. Several facts appear twice in different forms: Avatar and
 * Avator, Mobile and Mymobile, and boxed IsValidateMobile and IsValidateMail beside primitive
 * Isvalmail, Isvalmobile and Isvalmymobile flags. Each pair is stored and set independently, so
 * writing one never updates the other, and readers must pick the field that was actually filled.
 */
package com.elnenix.ok99.ui.bean.teacher_bean;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 * 个人信息
 */
public class UserInfo_Teacher extends BaseBean {

    /**
     * Date and time values such as this, RegTime and Birthday are kept as unformatted text.
     */
    private String DateTime;
    private String RealName;
    private String Avatar;
    private String Intro;
    /**
     * Id is the only int field, so it reads 0 until set; the other ids here, such as TrainId,
     * ProvinceId and CityId, are Strings and start as null.
     */
    private int Id;
    private String UserName;
    private String RegTime;
    /**
     * Stored as a String here, unlike the int TrainId in the class beans, so comparing the two
     * needs a conversion.
     */
    private String TrainId;
    private String ProvinceId;
    private String CityId;
    private String OrgCode;
    /**
     * Contact details such as this, Fax, Telephone and Email are free text with no validation.
     */
    private String Contact;
    private String Fax;
    /**
     * A boxed Boolean starts as null, so unboxing it into a boolean before it is set throws
     * NullPointerException.
     */
    private Boolean IsValidateMobile;
    private Boolean IsValidateMail;
    private String SiteUrl;
    private String LogoUrl;
    private String LinkCount;
    /**
     * Name is separate from RealName and UserName; each is stored and read on its own.
     */
    private String Name;
    private String Idcode;
    private String Telephone;
    /**
     * Mymobile and Mobile are two independent numbers, and Isvalmymobile and Isvalmobile are
     * likewise separate flags.
     */
    private String Mymobile;
    private String Mobile;
    /**
     * Primitive flags start as false, so an unset flag cannot be told from an explicit false.
     */
    private boolean Isvalmail;
    private boolean Isvalmobile;
    private boolean Isvalmymobile;
    private String Email;
    /**
     * A separate field from Avatar, with its own getter and setter.
     */
    private String Avator;
    private String Sex;
    private String Degree;
    private String Company;
    private String Birthday;
    private String QQ;
    private String Title;
    private String Position;
    private String Address;
    private String Postcode;
    /**
     * The one lower-case field; its accessors getUserTpye and setUserTpye keep the same spelling.
     */
    private String userTpye;

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public int getId() {
        return Id;
    }

    /**
     * Setters assign without checks, so any value, including null for the String fields, is stored
     * as given.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRegTime() {
        return RegTime;
    }

    public void setRegTime(String regTime) {
        RegTime = regTime;
    }

    public String getTrainId() {
        return TrainId;
    }

    public void setTrainId(String trainId) {
        TrainId = trainId;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    /**
     * May return null, since the field is a boxed Boolean that nothing initialises.
     */
    public Boolean getIsValidateMobile() {
        return IsValidateMobile;
    }

    public void setIsValidateMobile(Boolean isValidateMobile) {
        IsValidateMobile = isValidateMobile;
    }

    public Boolean getIsValidateMail() {
        return IsValidateMail;
    }

    public void setIsValidateMail(Boolean isValidateMail) {
        IsValidateMail = isValidateMail;
    }

    public String getSiteUrl() {
        return SiteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        SiteUrl = siteUrl;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getLinkCount() {
        return LinkCount;
    }

    public void setLinkCount(String linkCount) {
        LinkCount = linkCount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIdcode() {
        return Idcode;
    }

    public void setIdcode(String idcode) {
        Idcode = idcode;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getMymobile() {
        return Mymobile;
    }

    public void setMymobile(String mymobile) {
        Mymobile = mymobile;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * Getters for the primitive boolean flags use the is prefix, giving names such as isIsvalmail.
     */
    public boolean isIsvalmail() {
        return Isvalmail;
    }

    public void setIsvalmail(boolean isvalmail) {
        Isvalmail = isvalmail;
    }

    public boolean isIsvalmobile() {
        return Isvalmobile;
    }

    public void setIsvalmobile(boolean isvalmobile) {
        Isvalmobile = isvalmobile;
    }

    public boolean isIsvalmymobile() {
        return Isvalmymobile;
    }

    public void setIsvalmymobile(boolean isvalmymobile) {
        Isvalmymobile = isvalmymobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getAvator() {
        return Avator;
    }

    public void setAvator(String avator) {
        Avator = avator;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getDegree() {
        return Degree;
    }

    public void setDegree(String degree) {
        Degree = degree;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String qq) {
        QQ = qq;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPostcode() {
        return Postcode;
    }

    public void setPostcode(String postcode) {
        Postcode = postcode;
    }

    public String getUserTpye() {
        return userTpye;
    }

    public void setUserTpye(String userTpye) {
        // Here the parameter has exactly the field's name, so this. is needed; the other setters
        // differ from their field only in letter case and assign directly.
        this.userTpye = userTpye;
    }

}
