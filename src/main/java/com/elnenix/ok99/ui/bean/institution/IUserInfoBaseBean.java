/*
 * Fields are filled by key name when the reply is parsed and exposed only through getters; nothing
 * here validates or converts them.
 */
package com.elnenix.ok99.ui.bean.institution;

/**
 * The institution account's profile and to-do counts (user_info_get @U3); field names are the
 * JSON keys.
 */
public class IUserInfoBaseBean {

    /**
     * Strings the reply does not set stay null.
     */
    private String username;
    private String sex;
    private String mobile;
    private String qq;
    private String email;
    /** Level codes (ids of the level lists). */
    private String sclevel;
    private String clslevel;
    private String avlevel;
    /** To-do counts: invoices, questions, students and photos to check. */
    private int db_fp;
    private int db_qa;
    private int db_ck_stu;
    private int db_ck_stu_av;

    public String getUsername() {
        return username;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }

    public String getSclevel() {
        return sclevel;
    }

    public String getClslevel() {
        return clslevel;
    }

    public String getAvlevel() {
        return avlevel;
    }

    public int getDb_fp() {
        return db_fp;
    }

    public int getDb_qa() {
        return db_qa;
    }

    public int getDb_ck_stu() {
        return db_ck_stu;
    }

    public int getDb_ck_stu_av() {
        return db_ck_stu_av;
    }
}
