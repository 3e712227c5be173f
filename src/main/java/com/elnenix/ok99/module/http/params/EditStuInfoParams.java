/*
 * Builds the stu_info_edit request for a student's basic profile. After construction, setParams
 * adds twelve string properties, from user name to post code, and signs the twelve values joined
 * in the order they were added. Every field is sent on each call, so a caller changing one field
 * still supplies the rest.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 设置我的基本信息
 *
 */

public class EditStuInfoParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String SEX = "Sex";
    public static final String BIRTHDAY = "Birthday";
    public static final String COMPANY = "Company";
    public static final String TELEPHONE = "Telephone";
    public static final String QQ = "QQ";
    public static final String CITYID = "CityId";
    public static final String DEGREE = "Degree";
    public static final String TITLE = "Title";
    public static final String POSITION = "Position";
    public static final String ADDRESS = "Address";
    public static final String POSTCODE = "PostCode";

    /**
     * Method name handed to BaseParams together with the namespace.
     */
    private static final String SOAP_METHOD_LOGIN = "stu_info_edit";

    public EditStuInfoParams() {
        super("http://tempuri.org/", SOAP_METHOD_LOGIN);
    }

    public void setParams(String userName, String sex, String birthday,
                          String company, String telephone, String qq,
                          String cityId, String degree, String title,
                          String position, String address, String postCode) {
        // The order of these calls matches the order of the sign concatenation below; keep the two
        // in step when adding a field.
        addProperty(USERNAME, userName);
        addProperty(SEX, sex);
        addProperty(BIRTHDAY, birthday);
        addProperty(COMPANY, company);
        addProperty(TELEPHONE, telephone);
        addProperty(QQ, qq);
        addProperty(CITYID, cityId);
        addProperty(DEGREE, degree);
        addProperty(TITLE, title);
        addProperty(POSITION, position);
        addProperty(ADDRESS, address);
        addProperty(POSTCODE, postCode);
        // Values are joined with no separator, so the sign input depends on the exact characters
        // passed, including empty strings.
        setSign(userName + sex + birthday + company + telephone + qq + cityId
                + degree + title + position + address + postCode);
    }

}
