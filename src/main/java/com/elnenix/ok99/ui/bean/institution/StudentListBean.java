/*
 * Holds one student profile: ids, names, sex, an id code, birthday, contact details with three
 * validation flags, registration time, company, address fields, title, position and a class count.
 * It extends BaseBean, and every accessor is a direct field read or write, so values come back
 * exactly as stored and no rules are enforced. Unset ints are 0, booleans false and strings null,
 * so a missing value cannot be told apart from a real 0 or false.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

public class StudentListBean extends BaseBean {

    private int StudentId;
    private int TrainId;
    private String Name;
    private String Sex;
    private String RealName;
    private String IdCode;
    /**
     * Birthday and RegTime are strings that nothing here parses, so an invalid or empty date is
     * stored and returned unchanged.
     */
    private String Birthday;
    /**
     * Each contact value has its own boolean: Mobile has IsValidateMobile, Email has
     * IsValidateMail and MyPhone has IsValidateMyPhone. Changing a value does not reset its flag,
     * so a caller that edits one must also set the other.
     */
    private String Mobile;
    private boolean IsValidateMobile;
    private String Email;
    private boolean IsValidateMail;
    private String RegTime;
    private String Company;
    /**
     * Drgee is an int, and this class attaches no meaning or range to it.
     */
    private int Drgee;
    private String MyPhone;
    private boolean IsValidateMyPhone;
    private String Avatar;
    /**
     * QQ is stored as a String, so leading zeros and non-digit characters survive unchanged. Bean
     * introspection keeps its property name as QQ, because both letters are capitals.
     */
    private String QQ;
    private String Address;
    private int CityId;
    private String PostCode;
    private String Title;
    private String Position;
    /**
     * SignClsCount is a stored number, not computed from other fields.
     */
    private int SignClsCount;

    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int StudentId) {
        this.StudentId = StudentId;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int TrainId) {
        this.TrainId = TrainId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getIdCode() {
        return IdCode;
    }

    public void setIdCode(String IdCode) {
        this.IdCode = IdCode;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public boolean isIsValidateMobile() {
        return IsValidateMobile;
    }

    public void setIsValidateMobile(boolean IsValidateMobile) {
        this.IsValidateMobile = IsValidateMobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public boolean isIsValidateMail() {
        return IsValidateMail;
    }

    public void setIsValidateMail(boolean IsValidateMail) {
        this.IsValidateMail = IsValidateMail;
    }

    public String getRegTime() {
        return RegTime;
    }

    public void setRegTime(String RegTime) {
        this.RegTime = RegTime;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public int getDrgee() {
        return Drgee;
    }

    public void setDrgee(int Drgee) {
        this.Drgee = Drgee;
    }

    public String getMyPhone() {
        return MyPhone;
    }

    public void setMyPhone(String MyPhone) {
        this.MyPhone = MyPhone;
    }

    public boolean isIsValidateMyPhone() {
        return IsValidateMyPhone;
    }

    public void setIsValidateMyPhone(boolean IsValidateMyPhone) {
        this.IsValidateMyPhone = IsValidateMyPhone;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String PostCode) {
        this.PostCode = PostCode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public int getSignClsCount() {
        return SignClsCount;
    }

    public void setSignClsCount(int SignClsCount) {
        this.SignClsCount = SignClsCount;
    }
}
