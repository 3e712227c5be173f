/*
 * Nothing in the class assigns its private fields, so they hold only what parsing the reply wrote
 * into them, and the getters give read-only access.
 */
package com.elnenix.ok99.ui.bean.company;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 * A student of the company's list (company_student_list_get); field names are the JSON keys.
 */
public class Student_Bean extends BaseBean {

    private String Id;
    private String TypeId;
    private String TypeName;
    private String Name;
    private String IdCode;
    private String Mobile;
    private String Email;
    private String CertNo;
    /**
     * Spelt as the reply's key; a renamed field would no longer match and would stay null.
     */
    private String Avator;

    public String getId() {
        return Id;
    }

    public String getTypeId() {
        return TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getName() {
        return Name;
    }

    public String getIdCode() {
        return IdCode;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public String getCertNo() {
        return CertNo;
    }

    public String getAvator() {
        return Avator;
    }
}
