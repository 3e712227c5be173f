/*
 * Holds one student's enrolment in a training class: ids, hours, fee, payment, grade and
 * class-opening state, each field with a plain getter and setter. Status, StudyType, IsPay and
 * OpenStatus are text codes, and the public constants give their allowed values. A record either
 * comes empty from the no-argument constructor and is filled through setters, or is built from a
 * ClassInfoBean. That constructor copies the class data and starts the per-student fields as
 * unpaid, with no grade and the class not opened.
 */
package com.elnenix.ok99.ui.bean;

public class UserClass_ extends BaseBean {
    /**
     * Status values are strings, so compare with equals, not ==; the numbers are codes, not an
     * order of progress.
     */
    public static final String ACHIEVEMENT_STATUS_ALPAAY = "1"; // 合格 1
    public static final String ACHIEVEMENT_STATUS_HE_YES = "3"; // 领取济哦按正 3
    public static final String ACHIEVEMENT_STATUS_HG_NOO = "2"; // 已经领取证书 2
    public static final String ACHIEVEMENT_STATUS_HE_FAIL = "4"; // 不合格的(补考)
    public static final String ACHIEVEMENT_STATUS_NOO = "0"; //没有成绩0

    /**
     * StudyType values; "3" is its own code, not "1" plus "2".
     */
    public static final String IS_STUDYTYPE_FACE = "1"; // 面授
    public static final String IS_STUDYTYPE_NET = "2"; // 网授
    public static final String IS_STUDYTYPE_FACE_NET = "3"; // 面网授

    public static final String IS_PAY_NOO = "0"; //没有支付
    public static final String IS_PAY_YES = "1"; //已经支付
    public static final String IS_PAY_BACK = "2"; //已经退款

    public static final String OPEN_STATUS_NOO = "0"; //未完成开班 0  没有签约之前的状态是这个状态
    public static final String OPEN_STATUS_AlPAAY = "1"; //签约
    public static final String OPEN_STATUS_YES = "2"; //开班

    //数据可能为null
    private long Id;
    private String TypeNameList;
    private String Intro;
    private String SignTime;
    /**
     * StudentId is -1 when the record was built from class data alone.
     */
    private long TrainId;
    private long ClassId;
    private long StudentId;
    /**
     * Whole hours; the ClassInfoBean constructor drops any fraction.
     */
    private long TrainHours;
    private long FloatHours;
    private double Fee;
    private String TrainName;
    private String StudyType;  //学习方式 1面授 2网授 3面网授
    private String PayType;
    private String IsPay;
    /**
     * PayCode, PayTime, RefundTime and OpenTime stay null until they are set through their
     * setters.
     */
    private String PayCode;
    private String PayTime;
    private String Status; // 成绩
    private String RefundTime;
    private String OpenStatus;
    private String OpenTime;
    private String IsFirstInv;
    private String NoOkRemark;
    private String ClassNo;
    private String ClassName;


    public UserClass_() {
    }

    /**
     * 由班级信息构造，未从后台获取的字段设为默认值或null
     */
    public UserClass_(ClassInfoBean bean) {
        Id = bean.Id;
        TypeNameList = bean.TypeNameList;
        Intro = bean.Intro;
        // The class StartTime fills SignTime, and TrainContent further down fills TrainName.
        SignTime = bean.StartTime;
        TrainId = bean.TrainId;
        ClassId = bean.Id;
        StudentId = -1;
        // If the source hours are fractional, the cast truncates rather than rounds: 2.9 becomes
        // 2, and FloatHours is cast the same way.
        TrainHours = (long) bean.TrainHours;
        FloatHours = (long) bean.FloatHours;
        Fee = bean.Fee;
        TrainName = bean.TrainContent;
        // String.valueOf makes the code text from a numeric study type, e.g. 3 becomes "3", which
        // equals IS_STUDYTYPE_FACE_NET.
        StudyType = String.valueOf(bean.StudyType);
        PayType = bean.PayType;
        // The literals "0" here and below equal IS_PAY_NOO, ACHIEVEMENT_STATUS_NOO and
        // OPEN_STATUS_NOO, so checks against those constants see the start state.
        IsPay = "0"; // 没有支付
        // Fields with no source in the class data are set to null explicitly.
        PayCode = null;
        PayTime = null;
        Status = "0"; //没有成绩
        RefundTime = null;
        OpenStatus = "0"; //未完成开班
        OpenTime = null;
        IsFirstInv = null;
        NoOkRemark = null;
        ClassNo = bean.ClassNo;
        ClassName = bean.Name;

    }


    /**
     * Each setter stores its value with no check, so a code outside the constants, or a null, is
     * accepted as is.
     */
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
