/*
 * Builds the "company_student_add" request, through which an institution adds a student. The
 * sixteen key constants name the properties, and setParams adds one value per key in declaration
 * order. It then signs all sixteen values, joined in that order, with Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：添加学员 </h3>
 */
public class Company_Student_Add_Params extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_student_add";

    public final static String USERNAME = "UserName";
    public final static String STUNAME = "StuName";
    public final static String STUPWD = "StuPwd";
    public final static String SEX = "Sex";
    public final static String IDCODE = "IdCode";
    public final static String EMAIL = "Email";
    public final static String MOBILE = "Mobile";
    public final static String REALNAME = "RealName";
    public final static String QQ = "QQ";
    public final static String IDTYPE = "IdType";
    public final static String STUDYTYPE = "StudyType";
    public final static String AVATOR = "Avator";
    public final static String DRGEE = "Drgee";
    public final static String TITLE = "Title";
    public final static String POSITION = "Position";
    public final static String CERTLIST = "CertList";

    public Company_Student_Add_Params() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    /**
     * Every argument is a String, so the compiler cannot catch two swapped arguments. Callers must
     * pass values in exactly the order of the keys above, or values land under the wrong property
     * names and the sign string changes.
     */
    public void setParams(String username, String stuname, String stupwd, String sex, String idcode, String email, String mobile, String realname, String qq, String idtype, String studytype, String avator, String drgee, String title, String position, String certlist) {

        addProperty(USERNAME, username);
        addProperty(STUNAME, stuname);
        addProperty(STUPWD, stupwd);
        addProperty(SEX, sex);
        addProperty(IDCODE, idcode);
        addProperty(EMAIL, email);
        addProperty(MOBILE, mobile);
        addProperty(REALNAME, realname);
        addProperty(QQ, qq);
        addProperty(IDTYPE, idtype);
        addProperty(STUDYTYPE, studytype);
        addProperty(AVATOR, avator);
        addProperty(DRGEE, drgee);
        addProperty(TITLE, title);
        addProperty(POSITION, position);
        addProperty(CERTLIST, certlist);

        // The sign includes the student password and the CertList text. For example, username
        // "org" and stuname "s1" start the string as "orgs1".
        setSign(username + stuname + stupwd + sex + idcode + email + mobile + realname + qq + idtype + studytype + avator + drgee + title + position + certlist, Config.BASE_APP_KEY4);
    }

}
