/*
 * Builds the "company_mobile_edit" request, which changes the mobile number bound to an
 * institution. It sends the user name, new mobile number and MCode, and signs them with
 * Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：修改对应机构所绑定的手机号码</h3>
 */
public class Company_Mobile_Edit_Params extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_mobile_edit";

    /**
     * UERNAME holds the key "UserName", the same key other classes call USERNAME.
     */
    public final static String UERNAME = "UserName";
    public final static String MOBILE = "Mobile";
    public final static String MCODE = "MCode";


    public Company_Mobile_Edit_Params() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String username, String mobile, String mcode) {

        addProperty(UERNAME, username);
        addProperty(MOBILE, mobile);
        addProperty(MCODE, mcode);


        // MCode is part of the sign string, so changing the code after signing would need
        // setParams to run again.
        setSign(username + mobile + mcode, Config.BASE_APP_KEY4);
    }
}
