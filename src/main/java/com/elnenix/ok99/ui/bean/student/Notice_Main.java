/*
 * Holds four values as public fields that also have getter and setter pairs, so direct field
 * access and the accessors read and write the same storage.
 */
package com.elnenix.ok99.ui.bean.student;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 * 学生端
 */
public class Notice_Main extends BaseBean {

    public int Id;
    public int TrainId;
    public String Title;
    public String DateTime;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int trainId) {
        TrainId = trainId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDateTime() {
        return DateTime;
    }

    /**
     * The setter parameters are lowercase, so the bare assignments write the capitalized fields
     * without needing this.
     */
    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }
}
