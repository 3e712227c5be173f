/*
 * Adds accessor names that delegate to UserInfo_Teacher's getters and setters. It holds no state
 * of its own, so each returns exactly what the parent accessor returns.
 */
package com.elnenix.ok99.ui.bean;

import com.elnenix.ok99.ui.bean.teacher_bean.UserInfo_Teacher;

/**
 * The logged-in user's profile (student, institution). It is the same server record as
 * UserInfo_Teacher (same JSON keys); this class only adds the accessor spellings its callers use.
 */
public class UserInfo extends UserInfo_Teacher {

    public String getRealname() {
        return getRealName();
    }

    public void setRealname(String realname) {
        setRealName(realname);
    }

    public String getCityid() {
        return getCityId();
    }

    public String getQq() {
        return getQQ();
    }

    /**
     * Whether the e-mail address is verified.
     */
    public boolean isvalmail() {
        return isIsvalmail();
    }
}
