/*
 * Public fields binding a student to a company and a certificate, with no accessors.
 */
package com.elnenix.ok99.ui.bean;

public class UnitBean extends BaseBean {

    public int Id;
    public int StudentId;
    public int CompanyId;
    public String CompanyName;
    public String CertTypeName;
    public String CertNo;
    public int CertTypeId;
    public String BindTime;


}
