/*
 * Builds the "company_logo_edit" request, which changes the institution's logo. It sends the user
 * name and logo and signs both with Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：修改企业Logo </h3>
 */
public class EditStuAvator_CompanyParams extends BaseParams {
    private final static String SOAP_METHOD_NAME = "company_logo_edit";

    public final static String USERNAME = "UserName";
    public final static String LOGO = "Logo";

    public EditStuAvator_CompanyParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY4);
    }

    public void setParams(String username, String logo) {

        addProperty(USERNAME, username);
        addProperty(LOGO, logo);

        // Here the logo value is part of the sign, unlike the image data in
        // ImgUpload_CompanyParams.
        setSign(username + logo, Config.BASE_APP_KEY4);
    }
}
