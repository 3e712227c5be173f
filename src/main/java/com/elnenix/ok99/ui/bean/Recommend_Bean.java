/*
 * Holds one entry with a message string, ids, name, icon value and text fields. Every field is
 * public and also has a getter and setter that read or write it unchanged.
 */
package com.elnenix.ok99.ui.bean;

public class Recommend_Bean extends BaseBean {

    /**
     * msg sits beside the record fields and is set and read like them; nothing here links it to
     * the others.
     */
    public String msg;
    public int Id;
    public int TrainId;
    public String Name;
    public String ViewIco;
    /**
     * Fee, TrainHours and SignCount are Strings, not numbers, so arithmetic or numeric sorting
     * needs parsing first; as text, "12" sorts after "100".
     */
    public String Fee;
    public String TrainHours;
    public String StudyType;
    public String SignCount;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getViewIco() {
        return ViewIco;
    }

    public void setViewIco(String ViewIco) {
        this.ViewIco = ViewIco;
    }

    public String getFee() {
        return Fee;
    }

    public void setFee(String Fee) {
        this.Fee = Fee;
    }

    public String getTrainHours() {
        return TrainHours;
    }

    public void setTrainHours(String TrainHours) {
        this.TrainHours = TrainHours;
    }

    public String getStudyType() {
        return StudyType;
    }

    public void setStudyType(String StudyType) {
        this.StudyType = StudyType;
    }

    public String getSignCount() {
        return SignCount;
    }

    public void setSignCount(String SignCount) {
        this.SignCount = SignCount;
    }
}
