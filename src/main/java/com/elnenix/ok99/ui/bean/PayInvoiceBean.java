/*
 * Holds one payment and invoice record. Every field is public and also has a getter and setter, so
 * direct field writes and setter calls change the same value, and neither route validates it. Fee
 * is the only double; the pay, open, mail and type values are ints, and all times and contact or
 * invoice details are Strings kept exactly as given.
 */
package com.elnenix.ok99.ui.bean;

public class PayInvoiceBean extends BaseBean {

    public int Id;
    public int TrainId;
    public int ClassId;
    public int StudentId;
    public String ClassName;
    /**
     * Fee is a binary double, so sums drift: adding 0.1 and 0.2 yields 0.30000000000000004, which
     * needs rounding before it is shown or compared for equality.
     */
    public double Fee;
    /**
     * IsPay and IsOpen are ints rather than booleans, so any int can be stored, not just two
     * states; PayInvoticeModel keeps its IsPay as a String instead.
     */
    public int IsPay;
    public int IsOpen;
    public int OpenType;
    public int PayIdentity;
    public String PayCode;
    public String OpenTime;
    /**
     * OpenTime, PayTime and RefundTime are unparsed Strings; nothing here orders them or checks
     * that a refund time follows a pay time.
     */
    public String PayTime;
    public String InvTitle;
    public String InvNSRSBH;
    public String InvAddTel;
    public String InvBankNum;
    public String InvRecive;
    public String InvAddress;
    /**
     * InvMail and InvType are ints while the other invoice fields are Strings.
     */
    public int InvMail;
    public int InvType;
    public String RefundTime;
    /**
     * Mobile and Mobile2 are separate Strings; inside this class neither is a fallback for the
     * other.
     */
    public String Mobile;
    public String Mobile2;
    public String PostCode;
    public String QQ;
    public String Contact;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int TrainId) {
        this.TrainId = TrainId;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public int getStudentId() {
        return StudentId;
    }

    public void setStudentId(int StudentId) {
        this.StudentId = StudentId;
    }

    public int getIsPay() {
        return IsPay;
    }

    public void setIsPay(int isPay) {
        IsPay = isPay;
    }

    public int getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(int isOpen) {
        IsOpen = isOpen;
    }

    public int getOpenType() {
        return OpenType;
    }

    public void setOpenType(int openType) {
        OpenType = openType;
    }

    public int getPayIdentity() {
        return PayIdentity;
    }

    public void setPayIdentity(int payIdentity) {
        PayIdentity = payIdentity;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String PayCode) {
        this.PayCode = PayCode;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String OpenTime) {
        this.OpenTime = OpenTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String PayTime) {
        this.PayTime = PayTime;
    }

    /**
     * getClassName and getFee sit after the time accessors, not in the order the fields are
     * declared.
     */
    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public double getFee() {
        return Fee;
    }

    /**
     * setFee stores the double unchanged; no rounding to whole cents happens here, so a value like
     * 19.999 is kept as is.
     */
    public void setFee(double fee) {
        Fee = fee;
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

    public String getInvAddress() {
        return InvAddress;
    }

    public void setInvAddress(String InvAddress) {
        this.InvAddress = InvAddress;
    }

    public int getInvMail() {
        return InvMail;
    }

    public void setInvMail(int InvMail) {
        this.InvMail = InvMail;
    }

    public int getInvType() {
        return InvType;
    }

    public void setInvType(int InvType) {
        this.InvType = InvType;
    }

    public String getRefundTime() {
        return RefundTime;
    }

    public void setRefundTime(String refundTime) {
        RefundTime = refundTime;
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

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String PostCode) {
        this.PostCode = PostCode;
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
}
