/*
 * Holds one training's details as strings: Id, Name, CertTypeList, ProvinceId, CityId, CityName,
 * StuLoginRemark, Contact, Telephone, Intro, Address and SiteName. The first seven fields are
 * private and the last five public. Each has a getter and setter, so the public ones can also be
 * changed directly. toString lists every field.
 */
package com.elnenix.ok99.ui.bean;

public class UserTrain extends BaseBean {
    /**
     * Id is a String here, unlike the long ids in the course and class beans, so it must be parsed
     * before comparing with them.
     */
    private String Id;
    private String Name;
    private String CertTypeList;
    private String ProvinceId;
    private String CityId;
    private String CityName;
    private String StuLoginRemark;
    /**
     * Public fields; writing them directly skips the setters, which hold no logic, so the result
     * is the same.
     */
    public String Contact;
    public String Telephone;
    public String Intro;
    public String Address;
    public String SiteName;

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCertTypeList() {
        return CertTypeList;
    }

    public void setCertTypeList(String certTypeList) {
        CertTypeList = certTypeList;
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

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    /**
     * StuLoginRemark is free text with no length or null check here.
     */
    public String getStuLoginRemark() {
        return StuLoginRemark;
    }

    public void setStuLoginRemark(String stuLoginRemark) {
        StuLoginRemark = stuLoginRemark;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    /**
     * Each value is wrapped in single quotes and a null prints as 'null', e.g. UserTrain{Id='12',
     * Name='null', ...}; all twelve fields appear.
     */
    @Override
    public String toString() {
        return "UserTrain{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", CertTypeList='" + CertTypeList + '\'' +
                ", ProvinceId='" + ProvinceId + '\'' +
                ", CityId='" + CityId + '\'' +
                ", CityName='" + CityName + '\'' +
                ", StuLoginRemark='" + StuLoginRemark + '\'' +
                ", Contact='" + Contact + '\'' +
                ", Telephone='" + Telephone + '\'' +
                ", Intro='" + Intro + '\'' +
                ", Address='" + Address + '\'' +
                ", SiteName='" + SiteName + '\'' +
                '}';
    }
}
