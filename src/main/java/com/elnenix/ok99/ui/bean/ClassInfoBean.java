/*
 * Public-field record of one training class's settings: schedule times as strings, fee and hours
 * as doubles, counts as ints, and many boolean switches. It has no methods, so callers read and
 * write the fields directly.
 */
package com.elnenix.ok99.ui.bean;

public class ClassInfoBean extends BaseBean {

    public int Id;
    public int TrainId;
    public String ClassNo;
    public String Name;
    public int ClassType;
    /**
     * Id and name lists are single strings, not collections; splitting them is left to the caller.
     */
    public String TypeIdList;
    public String TypeNameList;
    public String Contact;
    public String Telephone;
    public String TrainAddress;
    public String SignStartTime;
    public String StartTime;
    public String SignEndTime;
    public String TrainEndTime;
    public String TrainTime;
    public String TrainContent;
    public double Fee;
    public double TrainHours;
    public String CertExpTime;
    public String CertTemplate;
    public int ExamCount;
    public String Intro;
    public String Prompt;
    public int StudyType;
    public int MaxNum;
    public boolean IsTest;
    public boolean IsLimit;
    /**
     * Each pause flag has a matching remark string below; the flag and the remark are stored
     * independently.
     */
    public boolean IsPausePay;
    public boolean IsPauseSign;
    public boolean IsPauseStudy;
    public String PausePayRemark;
    public String PauseSignRemark;
    public String PauseStudyRemark;
    public boolean IsFirstInv;
    public int InvMail;
    public int InvType;
    public String PayType;
    public boolean IsGradeCheck;
    public String CanAreaIdList;
    public String BenAreaIdList;
    public String PayBankRemark;
    public String PaySceneRemark;
    public String InvRemark;
    public int CompleteMonths;
    public String ViewIco;
    public String GiftCert;
    public String SignCert;
    public String XkType;
    public double FloatHours;

}
