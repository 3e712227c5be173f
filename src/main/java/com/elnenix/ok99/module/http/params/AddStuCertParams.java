/*
 * Builds the signed stu_cert_add SOAP request that binds a professional certificate to a student.
 * setParams appends eleven properties: user, training, certificate type id and name, number,
 * issuing company, issue and expiry times, province, city and address. The Sign then covers those
 * values concatenated in the same order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 职业证书绑定
 */
public class AddStuCertParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "stu_cert_add";
	
	public static final String USERNAME = "UserName";
	public static final String TRAINID = "TrainId";
	public static final String CERTTYPEID = "CertTypeId";
	public static final String CERTTYPENAME = "CertTypeName";
	public static final String CERTNO = "CertNo";
	public static final String CERTCOMPANY = "CertCompany";
	public static final String CERTTIME = "CertTime";
	public static final String CERTEXPIRETIME = "CertExpireTime";
	public static final String PROVINCEID = "ProvinceId";
	public static final String CITYID = "CityId";
	public static final String CERTADDRESS = "CertAddress";
	
	public AddStuCertParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	public void setParams(String userName, String trainid, String certtypeid, String certtypename, String certno,
			String certcompany, String certtime, String certexpiretime, String provinceid, String cityid, String certaddr)
	{
		addProperty(USERNAME, userName);
		addProperty(TRAINID, trainid);
		addProperty(CERTTYPEID, certtypeid);
		addProperty(CERTTYPENAME, certtypename);
		addProperty(CERTNO, certno);
		addProperty(CERTCOMPANY, certcompany);
		addProperty(CERTTIME, certtime);
		addProperty(CERTEXPIRETIME, certexpiretime);
		addProperty(PROVINCEID, provinceid);
		addProperty(CITYID, cityid);
		addProperty(CERTADDRESS, certaddr);
		
		// Eleven values are joined with no separators. certexpiretime sits between certtime and
		// provinceid both in the properties and in this string, so moving either one breaks the
		// pairing.
		setSign(userName + trainid + certtypeid + certtypename + certno + certcompany
				+ certtime + certexpiretime + provinceid + cityid + certaddr);
	}
	
}
