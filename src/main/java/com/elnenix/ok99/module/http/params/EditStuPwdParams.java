/*
 * Builds a password request in one of two forms. The no-argument constructor targets stu_pwd_edit,
 * while the key constructor targets user_pwd_edit and passes the key to BaseParams. In both cases
 * setParams adds the user name and the old and new passwords, then signs them with the key it is
 * given.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: TODO(设置密码)
 */

public class EditStuPwdParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String OLDPWD = "OldPwd";
    public static final String NEWPWD = "NewPwd";

    private static final String SOAP_METHOD_LOGIN = "stu_pwd_edit";
    private static final String SOAP_METHOD_LOGIN3 = "user_pwd_edit";//重置密码

    public EditStuPwdParams() {
        super("http://tempuri.org/", SOAP_METHOD_LOGIN);
    }

    /**
     * 重置密码
     *
     * @param key key
     */
    public EditStuPwdParams(String key) {
        super("http://tempuri.org/", SOAP_METHOD_LOGIN3, key);
    }

    /**
     * @param userName 用户名
     * @param oldPwd   原密码
     * @param newPwd   新密码
     * @param key      签名密钥
     */
    public void setParams(String userName, String oldPwd, String newPwd, String key) {
        addProperty(USERNAME, userName);
        addProperty(OLDPWD, oldPwd);
        addProperty(NEWPWD, newPwd);
        // The signature is computed with the key argument passed to this method, so callers supply
        // it here as well.
        setSign(userName + oldPwd + newPwd, key);
    }

}
