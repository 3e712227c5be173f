/*
 * Holds one record as nineteen private fields behind getter and setter pairs, with no logic beyond
 * storing and returning values. Its two boolean flags use accessor names without the Is prefix, so
 * they read differently from the other fields. Fields that are never set keep Java defaults: 0,
 * false or null.
 */
package com.elnenix.ok99.ui.bean.local;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 *  提交开票申请模板信息
 */
public class InvoiceTcetemplateBean extends BaseBean {

    private int Id;
    /**
     * InvType is an unchecked int code; the setter accepts any int.
     */
    private int InvType;
    private int UserId;
    private String Title;
    private String Recive;
    /**
     * CityId and DistrictId are stored independently, and nothing here keeps them consistent with
     * each other.
     */
    private int CityId;
    private int DistrictId;
    private String Address;
    private String PostCode;
    private String Mobile;
    private String Mobile2;
    private String Telephone;
    private String QQ;
    private String Contact;
    /**
     * IsEnabled and IsDefault are primitive booleans, so a record that never received a value
     * reports false for both.
     */
    private boolean IsEnabled;
    private boolean IsDefault;
    private String InvNSRSBH;
    private String InvAddTel;
    private String InvBankNum;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getInvType() {
        return InvType;
    }

    public void setInvType(int InvType) {
        this.InvType = InvType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getRecive() {
        return Recive;
    }

    public void setRecive(String Recive) {
        this.Recive = Recive;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public int getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(int DistrictId) {
        this.DistrictId = DistrictId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String PostCode) {
        this.PostCode = PostCode;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getMobile2() {
        return Mobile2;
    }

    public void setMobile2(String Mobile2) {
        this.Mobile2 = Mobile2;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    /**
     * The accessors drop the field's Is prefix: isEnabled reads IsEnabled and setEnabled writes
     * it, so callers must use these names.
     */
    public boolean isEnabled() {
        return IsEnabled;
    }

    public void setEnabled(boolean Enabled) {
        IsEnabled = Enabled;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    /**
     * No parameter shares the field's name, so the bare assignment writes IsDefault without a this
     * qualifier.
     */
    public void setDefault(boolean Default) {
        IsDefault = Default;
    }

    /**
     * The last three Inv* String fields are null until set, because no constructor or initializer
     * fills them.
     */
    public String getInvNSRSBH() {
        return InvNSRSBH;
    }

    public void setInvNSRSBH(String InvNSRSBH) {
        this.InvNSRSBH = InvNSRSBH;
    }

    public String getInvAddTel() {
        return InvAddTel;
    }

    public void setInvAddTel(String InvAddTel) {
        this.InvAddTel = InvAddTel;
    }

    public String getInvBankNum() {
        return InvBankNum;
    }

    public void setInvBankNum(String InvBankNum) {
        this.InvBankNum = InvBankNum;
    }
}
