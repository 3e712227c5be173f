/*
 * Plain record linking a certificate, a student and a company, held in public fields with no
 * methods.
 */
package com.elnenix.ok99.ui.bean;

public class BindDetailBean extends BaseBean {

    public int Id;
    public int CertId;
    public int CertType;
    public String CompanyName;
    public String DateTime;
    public int ReciveType;
    public int Status;
    public String ActionTime;
    public int StudentId;
    public String StudentName;
    public int CompanyId;
    public String Remark;

}
