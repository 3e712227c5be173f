/*
 * Builds the "company_student_bind_un" request, which removes a student's binding from an
 * institution for one type id. The user name, student id and type id are signed in that order with
 * Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：机构学员解除绑定 </h3>
 */
public class Company_Student_Bind_Un_Params extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_student_bind_un";

    public final static String USERNAME = "UserName";
    public final static String STUDENTID = "StudentId";
    public final static String TYPEID = "TypeId";

    public Company_Student_Bind_Un_Params() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String username, String studentid, String typeid) {

        addProperty(USERNAME, username);
        addProperty(STUDENTID, studentid);
        addProperty(TYPEID, typeid);

        setSign(username + studentid + typeid, Config.BASE_APP_KEY4);

    }
}
