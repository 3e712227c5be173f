/*
 * Builds the "company_student_bind_list" request, which pages through training classes a student
 * is bound to or that are still pending, filtered by Status and signed with Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：学员绑定了的或者未处理的培训班列表</h3>
 */
public class Student_Bind_Company_listParams extends BaseParams {

    private final static String SOAP_METHOD_NAME = "company_student_bind_list";

    public final static String USERNAME = "UserName";
    public final static String STATUS = "Status";
    public final static String CURRPAGE = "CurrPage";

    public Student_Bind_Company_listParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    /**
     * currpage is an int. In the sign, Java appends it as text after the two strings, so "org",
     * "0" and page 3 give "org03".
     */
    public void setParams(String username, String status, int currpage) {

        addProperty(USERNAME, username);
        addProperty(STATUS, status);
        addProperty(CURRPAGE, currpage);

        setSign(username + status + currpage, Config.BASE_APP_KEY4);
    }

}
