/*
 * Holds one record as twenty-seven private fields, each reached only through its own getter and
 * setter pair. Values go in through the setters and come back unchanged through the getters, so
 * the class checks nothing and keeps no invariants between fields. A field that is never set keeps
 * its Java default: 0 for the int fields and null for the String fields.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 *院校端-发票记录
 */
public class TicketListBean extends BaseBean {

    /**
     * The identifier fields are plain ints, so an id that was never set reads as 0 and cannot be
     * told apart from a real id of 0.
     */
    private int StudentId;
    private int ClassId;
    private int TrainId;
    private String ClassName;
    /**
     * Fee is an int, so it holds whole numbers only; a fractional amount has to be converted
     * before setFee is called.
     */
    private int Fee;
    private String RealName;
    private String Company;
    private String PayCode;
    /**
     * PayTime, InvTime and OpenTime are kept as Strings. Nothing here parses or checks their
     * format, so a caller reads back exactly the text that was set.
     */
    private String PayTime;
    /**
     * PayIdentity, PayType, InvType, InvMail, OpenType and OpenStatus are bare int codes. No enum
     * or range check limits them, so any int can be stored.
     */
    private int PayIdentity;
    private int PayType;
    private String InvTime;
    private int InvType;
    private String InvTitle;
    /**
     * The Inv* String fields stay null when nothing sets them, so code that displays or
     * concatenates them must handle null.
     */
    private String InvNSRSBH;
    private String InvAddTel;
    private String InvBankNum;
    private String InvRecive;
    private int InvMail;
    private String InvAddress;
    private String InvPostCode;
    private String InvMobile;
    /**
     * InvMobile2 is a separate field from InvMobile; setting one leaves the other unchanged.
     */
    private String InvMobile2;
    private String InvQQ;
    private String OpenTime;
    private int OpenType;
    private int OpenStatus;

    /**
     * Each getter returns the stored value as it is, and each setter overwrites it without a
     * check. For example, setFee(-5) followed by getFee() returns -5.
     */
    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int StudentId) {
        this.StudentId = StudentId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int TrainId) {
        this.TrainId = TrainId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public int getFee() {
        return Fee;
    }

    public void setFee(int Fee) {
        this.Fee = Fee;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String PayCode) {
        this.PayCode = PayCode;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String PayTime) {
        this.PayTime = PayTime;
    }

    public int getPayIdentity() {
        return PayIdentity;
    }

    public void setPayIdentity(int PayIdentity) {
        this.PayIdentity = PayIdentity;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public String getInvTime() {
        return InvTime;
    }

    public void setInvTime(String InvTime) {
        this.InvTime = InvTime;
    }

    public int getInvType() {
        return InvType;
    }

    public void setInvType(int InvType) {
        this.InvType = InvType;
    }

    public String getInvTitle() {
        return InvTitle;
    }

    public void setInvTitle(String InvTitle) {
        this.InvTitle = InvTitle;
    }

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

    public String getInvRecive() {
        return InvRecive;
    }

    public void setInvRecive(String InvRecive) {
        this.InvRecive = InvRecive;
    }

    public int getInvMail() {
        return InvMail;
    }

    public void setInvMail(int InvMail) {
        this.InvMail = InvMail;
    }

    public String getInvAddress() {
        return InvAddress;
    }

    public void setInvAddress(String InvAddress) {
        this.InvAddress = InvAddress;
    }

    public String getInvPostCode() {
        return InvPostCode;
    }

    public void setInvPostCode(String InvPostCode) {
        this.InvPostCode = InvPostCode;
    }

    public String getInvMobile() {
        return InvMobile;
    }

    public void setInvMobile(String InvMobile) {
        this.InvMobile = InvMobile;
    }

    public String getInvMobile2() {
        return InvMobile2;
    }

    public void setInvMobile2(String InvMobile2) {
        this.InvMobile2 = InvMobile2;
    }

    public String getInvQQ() {
        return InvQQ;
    }

    public void setInvQQ(String InvQQ) {
        this.InvQQ = InvQQ;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String OpenTime) {
        this.OpenTime = OpenTime;
    }

    public int getOpenType() {
        return OpenType;
    }

    public void setOpenType(int OpenType) {
        this.OpenType = OpenType;
    }

    public int getOpenStatus() {
        return OpenStatus;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained.
     */
    public void setOpenStatus(int OpenStatus) {
        this.OpenStatus = OpenStatus;
    }
}
