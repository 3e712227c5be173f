/*
 * Holds one class offered for selection: its ids and number, training, face flag, type id and name
 * lists, hours, fee, capacity, sign-up count and sign-up deadline. It only carries data, with
 * public fields and matching accessors, and the names follow the sample record above the class.
 */
package com.elnenix.ok99.ui.bean;

/**
 * ClassId : 288
 * ClassNo : 150171014250447142
 * ClassName : 上海东9
 * TrainId : 83
 * TrainName : 测试党员
 * IsFace : 1
 * TypeIdList : 1204263724545
 * TypeNameList : 社会工作者
 * TrainHours : 1
 * Fee : 0.02
 * MaxNum : 10
 * SignCount : 0
 * SignEndTime : 2020-10-14 00:00:00
 */
public class UserSelectClass extends BaseBean {

    /**
     * ClassId and TrainId are int here, while UserClass_ keeps them as long, so passing them there
     * widens without loss but the reverse needs a cast.
     */
    public int ClassId;
    public String ClassNo;
    public String ClassName;
    public int TrainId;
    public String TrainName;
    public int IsFace;
    public String TypeIdList;
    public String TypeNameList;
    /**
     * TrainHours and Fee are doubles; a fee such as 0.02 is held as the nearest binary value, so
     * format it before showing it.
     */
    public double TrainHours;
    public double Fee;
    /**
     * Free places are not stored; a caller derives them as MaxNum - SignCount, e.g. 10 - 0 = 10
     * for the sample.
     */
    public int MaxNum;
    public int SignCount;
    /**
     * Kept as text in the sample's date-time form; parsing it or comparing it with the current
     * time is left to callers.
     */
    public String SignEndTime;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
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

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int trainId) {
        TrainId = trainId;
    }

    public String getTrainName() {
        return TrainName;
    }

    public void setTrainName(String trainName) {
        TrainName = trainName;
    }

    public int getIsFace() {
        return IsFace;
    }

    public void setIsFace(int isFace) {
        IsFace = isFace;
    }

    public String getTypeIdList() {
        return TypeIdList;
    }

    public void setTypeIdList(String typeIdList) {
        TypeIdList = typeIdList;
    }

    public String getTypeNameList() {
        return TypeNameList;
    }

    public void setTypeNameList(String typeNameList) {
        TypeNameList = typeNameList;
    }

    public double getTrainHours() {
        return TrainHours;
    }

    public void setTrainHours(double trainHours) {
        TrainHours = trainHours;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    public int getSignCount() {
        return SignCount;
    }

    public void setSignCount(int signCount) {
        SignCount = signCount;
    }

    public String getSignEndTime() {
        return SignEndTime;
    }

    public void setSignEndTime(String signEndTime) {
        SignEndTime = signEndTime;
    }
}
