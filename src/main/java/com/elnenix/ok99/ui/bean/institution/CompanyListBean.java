/*
 * Read-only company record: every field, counts and times included, is a string filled by key name
 * when the list is parsed, and only getters are offered.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 * A company in the institution's company list (company_list_get @U3); field names are the JSON
 * keys.
 */
public class CompanyListBean extends BaseBean {

    /**
     * Field names must match the keys exactly, capitals included; a renamed field would stay null.
     */
    private String CompanyName;
    private String OrgCode;
    private String Contact;
    private String LoginName;
    private String Mobile;
    private String Email;
    private String Logo;
    /**
     * Kept as received; no date parsing happens here.
     */
    private String RegTime;
    private String Telephone;
    private String Fax;
    private String Url;
    /**
     * A count held as text, so callers must parse it before any arithmetic.
     */
    private String StuCount;

    public String getCompanyName() {
        return CompanyName;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public String getContact() {
        return Contact;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public String getLogo() {
        return Logo;
    }

    public String getRegTime() {
        return RegTime;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getFax() {
        return Fax;
    }

    public String getUrl() {
        return Url;
    }

    public String getStuCount() {
        return StuCount;
    }
}
