/*
 * Plain data holder on BaseBean for one class record, whose public fields can be read either
 * directly or through the matching getters and setters, which touch the same storage.
 */
package com.elnenix.ok99.ui.bean.teacher_bean;

import com.elnenix.ok99.ui.bean.BaseBean;

/*
管理我的培训——获取班级列表返回数据
 */
public class Class_List_Get_Bean extends BaseBean {
    /**
     * Id and TrainId are int, so they read 0 until set, while every String field starts as null.
     */
    public int Id;  //培训id
    public String Name; //班级名字
    public int TrainId; //培训项目ID
    public String TrainName; //培训项目
    /**
     * Hours, fee and count are stored as text, so any arithmetic on them needs parsing first.
     */
    public String TrainHour; //课时数
    public String Fee;   //收费
    public String TrainStart; //培训项目开始时间
    public String TrainEnd; //培训项目结束时间
    public String TrainNum; //需要教材数量
    /**
     * Held as a String, so mode checks must compare text such as "0" rather than numbers.
     */
    public String IsFace; //表示是否被面授   0：面授       1： 网络

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public String getTrainHour() {
        return TrainHour;
    }

    public void setTrainHour(String trainHour) {
        TrainHour = trainHour;
    }

    public String getFee() {
        return Fee;
    }

    public void setFee(String fee) {
        Fee = fee;
    }

    public String getTrainStart() {
        return TrainStart;
    }

    public void setTrainStart(String trainStart) {
        TrainStart = trainStart;
    }

    public String getTrainEnd() {
        return TrainEnd;
    }

    public void setTrainEnd(String trainEnd) {
        TrainEnd = trainEnd;
    }

    public String getTrainNum() {
        return TrainNum;
    }

    public void setTrainNum(String trainNum) {
        TrainNum = trainNum;
    }

    public String getIsFace() {
        return IsFace;
    }

    public void setIsFace(String isFace) {
        IsFace = isFace;
    }
}
