/*
 * Builds the "company_pwd_edit" request, which changes an institution's password. It sends the
 * user name, old password and new password, and signs all three in that order with
 * Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：修改密码</h3>
 */
public class EditStuPwd_CompanyParams extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_pwd_edit";

    public final static String USERNAME = "UserName";
    public final static String OLDPWD = "OldPwd";
    public final static String NEWPWD = "NewPwd";

    public EditStuPwd_CompanyParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String username, String oldpwd, String newpwd) {
        addProperty(USERNAME, username);
        addProperty(OLDPWD, oldpwd);
        addProperty(NEWPWD, newpwd);

        setSign(username + oldpwd + newpwd, Config.BASE_APP_KEY4);
    }

}
