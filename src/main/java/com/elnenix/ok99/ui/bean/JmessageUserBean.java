/*
 * Plain holder for the IM account name and password, each read and written through its getter and
 * setter.
 */
package com.elnenix.ok99.ui.bean;

/**
 * The IM (JMessage) account registered with a new user.
 */
public class JmessageUserBean extends BaseBean {

    private String name;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
