/*
 * Builds the "company_class_list_for_student" request, which fetches one page of a student's study
 * progress. It sends five text values, including CurrPage, and signs them in property order with
 * Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：获取企业会员学习过程列表 </h3>
 */
public class ListCourseProcess_CompanyParams extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_class_list_for_student";


    public final static String USERNAME = "UserName";
    public final static String TRAINID = "TrainId";
    public final static String STUDENTID = "StudentId";
    public final static String TYPEID = "TypeId";
    public final static String CURRPAGE = "CurrPage";

    public ListCourseProcess_CompanyParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    /**
     * currPage is a String and is part of the sign, so each page request produces a different sign
     * string.
     */
    public void setParams(String username, String trainid, String studentid, String typeid, String currPage) {

        addProperty(USERNAME, username);
        addProperty(TRAINID, trainid);
        addProperty(STUDENTID, studentid);
        addProperty(TYPEID, typeid);
        addProperty(CURRPAGE, currPage);

        setSign(username + trainid + studentid + typeid + currPage, Config.BASE_APP_KEY4);

    }
}
