/*
 * Builds the user_reg SOAP request. setRegistParams adds ten properties and signs all ten values
 * joined in the same order they were added.
 */
package com.elnenix.ok99.module.http.params;

public class RegistParams extends BaseParams {

    private static final String SOAP_METHOD_REGISTER = "user_reg";

    public static final String TRAINID = "TrainId";
    public static final String REALNAME = "RealName";
    public static final String IDCODE = "IdCode";
    public static final String IDTYPE = "IdType";
    public static final String MOBILE = "Mobile";
    public static final String EMAIL = "Email";
    public static final String MCODE = "MCode";

    public RegistParams() {
        super("http://tempuri.org/", SOAP_METHOD_REGISTER);
    }

    public void setRegistParams(String trainId, String userName, String password, String userType,
                                String realName, String idCode, String idType, String mobile, String email,
                                String mCode) {
        addProperty(TRAINID, trainId);
        // UserName, Password and UserType are written as literals here; their text matches the
        // constants declared in LoginParams.
        addProperty("UserName", userName);
        addProperty("Password", password);
        addProperty("UserType", userType);
        addProperty(REALNAME, realName);
        addProperty(IDCODE, idCode);
        addProperty(IDTYPE, idType);
        addProperty(MOBILE, mobile);
        addProperty(EMAIL, email);
        addProperty(MCODE, mCode);
        // The signed order matches the property order from trainId through mCode. Any null
        // argument is written as "null" inside the string.
        setSign(trainId + userName + password + userType + realName + idCode
                + idType + mobile + email + mCode);
    }
}
