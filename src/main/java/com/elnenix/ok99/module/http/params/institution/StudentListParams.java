/*
 * Builds the request for the remote SOAP method stu_list_get: the constructor fixes the namespace,
 * method name and Config.BASE_APP_KEY3, and setParams adds six named values and a signature over
 * them.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * 名称: 学员概况
 */
public class StudentListParams extends BaseParams {
    private static final String SOAP_METHOD_NAME = "stu_list_get";
    public static final String USERNAME = "UserName";
    public static final String CURRPAGE = "CurrPage";
    public static final String IDCODE = "IdCode";
    public static final String STUNAME = "StuName";
    public static final String COMPANY = "Company";
    public static final String REALNAME = "RealName";

    public StudentListParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }

    public void setParams(String userName, int currPage, String idCode, String stuName, String company, String realname) {
        addProperty(USERNAME, userName);
        addProperty(CURRPAGE, currPage);
        addProperty(IDCODE, idCode);
        addProperty(STUNAME, stuName);
        addProperty(COMPANY, company);
        addProperty(REALNAME, realname);
        // The signed text joins the six values with no separator, in the order they were added;
        // currPage goes in as decimal digits, and a null String argument goes in as the four
        // letters null.
        setSign(userName + currPage + idCode + stuName + company + realname, Config.BASE_APP_KEY3);

    }
}
