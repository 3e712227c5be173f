/*
 * Holds one certificate record: owner and company ids, type, number, issuing details, expiry and
 * binding state. Only IsBound is typed, as a boolean; ids, times and BindCount are text, so any
 * arithmetic or date comparison needs parsing by the caller, and toString reduces the whole record
 * to its type name.
 */
package com.elnenix.ok99.ui.bean;

public class UserCer extends BaseBean {
	private String Id;
	private String StudentId;
	private String CompanyId;
	private String TypeId;
	private String TypeName;
	private String CertNo;
	private String CertCityId;
	private String CertTime;
	private String ExpireTime;
	private String CertCompany;
	private String CertAddress;
	private boolean IsBound;
	private String BoundTime;
	private String DateTime;
	private String CertName;
	/**
	 * A string even though it holds a count, so a value such as "3" must go through
	 * Integer.parseInt before any comparison, and a null or empty value makes that call throw
	 * NumberFormatException.
	 */
	private String BindCount;


	public String getCertName() {
		return CertName;
	}
	public void setCertName(String certName) {
		CertName = certName;
	}
	public String getDateTime() {
		return DateTime;
	}
	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}
	public String getBindCount() {
		return BindCount;
	}

	public void setBindCount(String bindCount) {
		BindCount = bindCount;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getStudentId() {
		return StudentId;
	}
	public void setStudentId(String studentId) {
		StudentId = studentId;
	}
	public String getCompanyId() {
		return CompanyId;
	}
	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}
	public String getTypeId() {
		return TypeId;
	}
	public void setTypeId(String typeId) {
		TypeId = typeId;
	}
	public String getTypeName() {
		return TypeName;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
	public String getCertNo() {
		return CertNo;
	}
	public void setCertNo(String certNo) {
		CertNo = certNo;
	}
	public String getCertCityId() {
		return CertCityId;
	}
	public void setCertCityId(String certCityId) {
		CertCityId = certCityId;
	}
	public String getCertTime() {
		return CertTime;
	}
	public void setCertTime(String certTime) {
		CertTime = certTime;
	}
	public String getExpireTime() {
		return ExpireTime;
	}
	public void setExpireTime(String expireTime) {
		ExpireTime = expireTime;
	}
	public String getCertCompany() {
		return CertCompany;
	}
	public void setCertCompany(String certCompany) {
		CertCompany = certCompany;
	}
	public String getCertAddress() {
		return CertAddress;
	}
	public void setCertAddress(String certAddress) {
		CertAddress = certAddress;
	}
	/**
	 * These accessors drop the Is of the field name, so under JavaBeans naming the property they
	 * expose is "bound", not "isBound".
	 */
	public boolean isBound() {
		return IsBound;
	}
	public void setBound(boolean isBound) {
		IsBound = isBound;
	}
	public String getBoundTime() {
		return BoundTime;
	}
	public void setBoundTime(String boundTime) {
		BoundTime = boundTime;
	}
	/**
	 * Returns only TypeName, so anything that shows the bean through toString displays just the
	 * type name, and string concatenation shows "null" while it is unset.
	 */
	@Override
	public String toString() {
		return TypeName;
	}
}
