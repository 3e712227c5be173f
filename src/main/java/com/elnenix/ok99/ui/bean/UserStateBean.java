/*
 * Holds login and online flags; toString prints e.g. UserStateBean{login=true, online=false}.
 */
package com.elnenix.ok99.ui.bean;

public class UserStateBean {

    public boolean login;
    public boolean online;

    @Override
    public String toString() {
        return "UserStateBean{" +
                "login=" + login +
                ", online=" + online +
                '}';
    }

}
