/*
 * Builds the "company_student_signup" request, which enrolls a student in a class. It sends the
 * user name, type id, student id and class id, and signs them in that order with
 * Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：机构添加学员到对应培训班里面 </h3>
 */
public class Company_Student_SignupParams extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_student_signup";

    public final static String USERNAME = "UserName";
    public final static String TYPEID = "TypeId";
    public final static String STUDENTID = "StudentId";
    public final static String CLASSID = "ClassId";

    public Company_Student_SignupParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    /**
     * The parameter order (typeid before studentid) differs from the unbind and review requests.
     * The sign must follow this class's own property order.
     */
    public void setParams(String username, String typeid, String studentid, String classid) {

        addProperty(USERNAME, username);
        addProperty(TYPEID, typeid);
        addProperty(STUDENTID, studentid);
        addProperty(CLASSID, classid);

        setSign(username + typeid + studentid + classid, Config.BASE_APP_KEY4);
    }
}
