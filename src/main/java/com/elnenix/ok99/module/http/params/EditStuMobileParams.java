/*
 * Builds the stu_mobile_edit request that sets a contact's or the student's own mobile number.
 * setParams adds the user, number, type and verification code and signs all four.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: TODO(设置联系人手机号)
 *
 */

public class EditStuMobileParams extends BaseParams {
    public static final String USERNAME = "UserName";
    /**
     * These are values for the MType property, not property names; pass one of them as mType.
     */
    public static final String TYPE_CONTACT = "1";
    public static final String TYPE_SELF = "3";
    public static final String MTYPE = "MType"; //类型1：联系人  3：自己

    public static final String MOBILE = "Mobile";
    public static final String MCODE = "MCode"; //验证码

    private static final String SOAP_METHOD_NAME = "stu_mobile_edit";

    public EditStuMobileParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String mobile, String mType, String mCode) {
        addProperty(USERNAME, userName);
        addProperty(MOBILE, mobile);
        addProperty(MTYPE, mType);
        addProperty(MCODE, mCode);
        // The sign input follows the property order: user, mobile, type, code.
        setSign(userName + mobile + mType + mCode);
    }

}
