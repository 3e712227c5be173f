/*
 * A mutable pair of strings whose label doubles as its display text.
 */
package com.elnenix.ok99.ui.bean.local;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 * A (code, label) choice built from the "code,label" string arrays. Pickers and spinners show
 * toString(), which is the label.
 */
public class UserType extends BaseBean {

    private String type;
    private String desc;

    public UserType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * equals is not overridden, so two instances with the same code are different objects; match a
     * saved code against getType(), not the instance.
     */
    @Override
    public String toString() {
        return desc;
    }
}
