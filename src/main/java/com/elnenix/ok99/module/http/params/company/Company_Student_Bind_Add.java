/*
 * Builds the "company_student_bind_add" request, through which an institution adds a student
 * binding identified by IdCode and RealName under a type id and name. The five values are signed
 * in property order with Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：机构添加绑定学员</h3>
 */
public class Company_Student_Bind_Add extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_student_bind_add";


    public final static String USERNAME = "UserName";
    public final static String IDCODE = "IdCode";
    public final static String REALNAME = "RealName";
    public final static String TYPEID = "TypeId";
    public final static String TYPENAME = "TypeName";

    public Company_Student_Bind_Add() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    /**
     * The sign string is username + idcode + realname + typeid + typename with no separators.
     * Reordering either the properties or the concatenation breaks the match between what is sent
     * and what is signed.
     */
    public void setParams(String username, String idcode, String realname, String typeid, String typename) {

        addProperty(USERNAME, username);
        addProperty(IDCODE, idcode);
        addProperty(REALNAME, realname);
        addProperty(TYPEID, typeid);
        addProperty(TYPENAME, typename);

        setSign(username + idcode + realname + typeid + typename, Config.BASE_APP_KEY4);
    }
}
