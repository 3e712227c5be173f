/*
 * Builds the "company_student_bind_hand" request, through which an institution reviews a student's
 * binding request. It identifies the binding by BindId, StudentId and TypeId and sends the chosen
 * Status.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：机构对学员绑定的培训班审核</h3>
 */
public class Company_Student_Bind_Hand_Params extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_student_bind_hand";


    public final static String UERNAME = "UserName";
    public final static String BINDID = "BindId";
    public final static String STUDENTID = "StudentId";
    public final static String TYPEID = "TypeId";
    public final static String STATUS = "Status";

    public Company_Student_Bind_Hand_Params() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    /**
     * Status is sent as a String and is signed together with the other four values, in property
     * order, using Config.BASE_APP_KEY4.
     */
    public void setParams(String username, String bindid, String studentid, String typeid, String status) {

        addProperty(UERNAME, username);
        addProperty(BINDID, bindid);
        addProperty(STUDENTID, studentid);
        addProperty(TYPEID, typeid);
        addProperty(STATUS, status);

        setSign(username + bindid + studentid + typeid + status, Config.BASE_APP_KEY4);

    }
}
