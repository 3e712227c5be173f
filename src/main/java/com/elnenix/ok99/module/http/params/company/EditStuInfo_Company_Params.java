/*
 * Builds the "company_info_edit" request, which updates an institution's profile. It sends ten
 * text fields, from name and site to organisation code, and signs all of them in property order
 * with Config.BASE_APP_KEY4.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：修改企业信息</h3>
 */
public class EditStuInfo_Company_Params extends BaseParams {
    private final static String SOAP_METHOD_LOGIN = "company_info_edit";

    public final static String USERNAME = "UserName";
    public final static String NAME = "Name";
    public final static String SITEURL = "SiteUrl";
    public final static String TELEPHONE = "Telephone";
    public final static String ADDRESS = "Address";
    public final static String PROVINCEID = "ProvinceId";
    public final static String CITYID = "CityId";
    public final static String CONTACT = "Contact";
    public final static String FAX = "Fax";
    public final static String ORGCODE = "OrgCode";

    public EditStuInfo_Company_Params() {
        super("http://tempuri.org/", SOAP_METHOD_LOGIN, Config.BASE_APP_KEY4);
    }

    /**
     * All ten arguments are Strings, including the province and city ids, so argument order alone
     * decides which property each value fills.
     */
    public void setParams(String username, String name, String siteuel, String telephone, String address, String provinceid, String cityid, String contact, String fax, String orgcode) {
        addProperty(USERNAME, username);
        addProperty(NAME, name);
        addProperty(SITEURL, siteuel);
        addProperty(TELEPHONE, telephone);
        addProperty(ADDRESS, address);
        addProperty(PROVINCEID, provinceid);
        addProperty(CITYID, cityid);
        addProperty(CONTACT, contact);
        addProperty(FAX, fax);
        addProperty(ORGCODE, orgcode);
        // The concatenation lists the same ten values in the same order as the addProperty calls.
        // For example, username "org" and name "A" begin the sign string as "orgA".
        this.setSign(username + name + siteuel + telephone + address + provinceid + cityid + contact + fax + orgcode, Config.BASE_APP_KEY4);
    }
}
