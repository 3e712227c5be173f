/*
 * Builds the "company_student_list_get" request, which pages through an institution's students,
 * filtered by type id, real name and IdCode, and signs the five values with Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：机构学员列表 </h3>
 */
public class Student_List_CompanyParams extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_student_list_get";


    public final static String USERNAME = "UserName";
    public final static String TYPEID = "TypeId";
    public final static String REALNAME = "RealName";
    public final static String IDCODE = "IdCode";
    public final static String CURRPAGE = "CurrPage";

    public Student_List_CompanyParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String username, String typeid, String realname, String idcode, int currpage) {

        addProperty(USERNAME, username);
        addProperty(TYPEID, typeid);
        addProperty(REALNAME, realname);
        addProperty(IDCODE, idcode);
        addProperty(CURRPAGE, currpage);

        // currpage is appended as text after the four strings. For example, "org", "5", "Li",
        // "110" and page 2 sign as "org5Li1102".
        setSign(username + typeid + realname + idcode + currpage, Config.BASE_APP_KEY4);
    }
}
