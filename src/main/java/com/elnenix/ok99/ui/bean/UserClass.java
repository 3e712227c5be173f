/*
 * Represents one class enrolment for a user: class and training ids, hours, fee, and payment,
 * opening and result state, with the states held as strings that match the constants at the top.
 * It is filled either through setters after the empty constructor or from a ClassInfoBean. That
 * constructor copies the class details and sets a starting state: StudentId -1, IsPay, Status and
 * OpenStatus "0", and the payment, refund, open, invoice and remark fields null.
 */
package com.elnenix.ok99.ui.bean;

/**
 * 用户班级实体类
 */
public class UserClass extends BaseBean {
    //学习方式 1线下面授 2线上学习 3线上+面授
    public static final String IS_STUDYTYPE_FACE     = "1";
    public static final String IS_STUDYTYPE_NET      = "2";
    public static final String IS_STUDYTYPE_FACE_NET = "3";
    //是否缴费 0未缴费 1已缴费 2补缴(不需要缴费)
    public static final String IS_PAY_NOO  = "0";
    public static final String IS_PAY_YES  = "1";
    public static final String IS_PAY_BACK = "2";
    //开通状态0待生效1待开通2已开通
    public static final String OPEN_STATUS_NOO     = "0";
    public static final String OPEN_STATUS_AlPAAY  = "1";
    public static final String OPEN_STATUS_YES     = "2";
    //成绩状态
    public static final String ACHIEVEMENT_STATUS_NOO     = "0";
    public static final String ACHIEVEMENT_STATUS_ALPAAY  = "1";
    public static final String ACHIEVEMENT_STATUS_HG_NOO  = "2";
    public static final String ACHIEVEMENT_STATUS_HE_YES  = "3";
    public static final String ACHIEVEMENT_STATUS_HE_FAIL = "4";

    private long Id;
    private String TypeNameList;
    private String XkType;
    private String Intro;
    private String SignTime;
    private long TrainId;
    private long ClassId;
    private long StudentId;
    /**
     * Both hour counts are whole numbers here; the ClassInfoBean constructor narrows its source
     * values with a cast to fit them.
     */
    private long TrainHours;
    private long FloatHours;
    private double Fee;
    private String TrainName;
    private String StudyType;
    private String PayType;
    private String IsPay;
    private String PayCode;
    private String PayTime;
    private String Status;
    private String RefundTime;
    private String OpenStatus;
    private String OpenTime;
    private String IsFirstInv;
    private String NoOkRemark;
    private String ClassNo;
    private String ClassName;

    /**
     * Leaves every field at its default: ids 0, Fee 0.0 and all strings null, so a status check
     * against the constants matches none until a setter runs.
     */
    public UserClass() {

    }

    /**
     * Reads classInfo without a null check, so a null argument throws NullPointerException on the
     * first field read.
     */
    public UserClass(ClassInfoBean classInfo) {
        // Id and ClassId both take classInfo.Id, so the two agree on a bean built this way; a bean
        // filled through setters need not keep them equal.
        this.Id = classInfo.Id;
        this.TypeNameList = classInfo.TypeNameList;
        this.Intro = classInfo.Intro;
        // Field names differ between the two beans: SignTime takes StartTime, TrainName takes
        // TrainContent and ClassName takes Name.
        this.SignTime = classInfo.StartTime;
        this.TrainId = classInfo.TrainId;
        this.ClassId = classInfo.Id;
        // -1 rather than the default 0, so a caller can tell this bean apart from one whose
        // StudentId was set.
        this.StudentId = -1;
        // If the source holds a fraction, the (long) cast drops it toward zero, e.g. 12.7 hours
        // becomes 12.
        this.TrainHours = (long) classInfo.TrainHours;
        this.FloatHours = (long) classInfo.FloatHours;
        this.Fee = classInfo.Fee;
        this.TrainName = classInfo.TrainContent;
        // String.valueOf turns the source study type into text, e.g. 2 becomes "2", which equals
        // IS_STUDYTYPE_NET, so the result can be compared with the study-type constants.
        this.StudyType = String.valueOf(classInfo.StudyType);
        this.PayType = classInfo.PayType;
        this.IsPay = IS_PAY_NOO;
        this.PayCode = null;
        this.PayTime = null;
        // Status gets "0" by way of the IS_PAY_NOO constant, the same text that OPEN_STATUS_NOO
        // and ACHIEVEMENT_STATUS_NOO hold.
        this.Status = IS_PAY_NOO;
        this.RefundTime = null;
        this.OpenStatus = OPEN_STATUS_NOO;
        this.OpenTime = null;
        this.IsFirstInv = null;
        this.NoOkRemark = null;
        this.ClassNo = classInfo.ClassNo;
        this.ClassName = classInfo.Name;
        this.XkType = classInfo.XkType;

    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getTypeNameList() {
        return TypeNameList;
    }

    public void setTypeNameList(String typeNameList) {
        TypeNameList = typeNameList;
    }

    public String getXkType() {
        return XkType;
    }

    public void setXkType(String xkType) {
        XkType = xkType;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }

    public long getTrainId() {
        return TrainId;
    }

    public void setTrainId(long trainId) {
        TrainId = trainId;
    }

    public long getClassId() {
        return ClassId;
    }

    public void setClassId(long classId) {
        ClassId = classId;
    }

    public long getStudentId() {
        return StudentId;
    }

    public void setStudentId(long studentId) {
        StudentId = studentId;
    }

    public long getTrainHours() {
        return TrainHours;
    }

    public void setTrainHours(long trainHours) {
        TrainHours = trainHours;
    }

    public long getFloatHours() {
        return FloatHours;
    }

    public void setFloatHours(long floatHours) {
        FloatHours = floatHours;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public String getTrainName() {
        return TrainName;
    }

    public void setTrainName(String trainName) {
        TrainName = trainName;
    }

    public String getStudyType() {
        return StudyType;
    }

    public void setStudyType(String studyType) {
        StudyType = studyType;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getIsPay() {
        return IsPay;
    }

    public void setIsPay(String isPay) {
        IsPay = isPay;
    }

    public String getPayCode() {
        return PayCode;
    }

    public void setPayCode(String payCode) {
        PayCode = payCode;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRefundTime() {
        return RefundTime;
    }

    public void setRefundTime(String refundTime) {
        RefundTime = refundTime;
    }

    public String getOpenStatus() {
        return OpenStatus;
    }

    public void setOpenStatus(String openStatus) {
        OpenStatus = openStatus;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String openTime) {
        OpenTime = openTime;
    }

    public String getIsFirstInv() {
        return IsFirstInv;
    }

    public void setIsFirstInv(String isFirstInv) {
        IsFirstInv = isFirstInv;
    }

    public String getNoOkRemark() {
        return NoOkRemark;
    }

    public void setNoOkRemark(String noOkRemark) {
        NoOkRemark = noOkRemark;
    }

    public String getClassNo() {
        return ClassNo;
    }

    public void setClassNo(String classNo) {
        ClassNo = classNo;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }
}
