/*
 * Prepares the stu_grade_check SOAP call. It sends a user name, a SingIdList string, a CmpId, a
 * CKStatus code and a Remark text.
 */
package com.elnenix.ok99.module.http.params.institution;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

public class StuGradeCheckParams extends BaseParams
{
	/**用户名*/
	public static final String USERNAME = "UserName";
	/**用户列表*/
	public static final String SingIdList = "SingIdList";
	/**原因*/
	public static final String Remark = "Remark";
	/**详情*/
	public static final String CmpId = "CmpId";
	/**判断是否不通过*/
	public static final String CKStatus = "CKStatus";
	private static final String SOAP_METHOD_NAME = "stu_grade_check";
	public StuGradeCheckParams()
	{
		super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
	}
	/*
	 * stu_grade_check：成绩审核
	 * */
	public void setParams(String UserName, String SingIdList, int CmpId, int CKStatus,String Remark)
	{
		addProperty(USERNAME, UserName);
		addProperty(StuGradeCheckParams.SingIdList, SingIdList);
		addProperty(StuGradeCheckParams.CmpId, CmpId);
		addProperty(StuGradeCheckParams.CKStatus, CKStatus);
		addProperty(StuGradeCheckParams.Remark, Remark);
		// SingIdList is a single String, so any list arrives already joined and is appended as is.
		// For example, "u", "1,2", 3, 0, "r" gives "u1,230r".
		setSign(UserName + SingIdList + CmpId + CKStatus + Remark, Config.BASE_APP_KEY3);
	}
}
