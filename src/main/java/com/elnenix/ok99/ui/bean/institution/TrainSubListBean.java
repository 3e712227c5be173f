/*
 * Holds four values, two int ids, a String name and an int level, each read and written through a
 * getter and setter pair with no checks; the class extends BaseBean.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

public class TrainSubListBean extends BaseBean {

    private int Id;
    /**
     * No link to any other record is checked for ParentId or Level; either one reads 0 until it is
     * set.
     */
    private int ParentId;
    private String Name;
    private int Level;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }
}
