/*
 * Builds the signed mcode_check SOAP request that checks a verification code for a mobile number.
 * The Sign covers mobile followed by mcode.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 检测验证码
 */
public class CheckMCodeParams extends BaseParams
{
	private static final String SOAP_METHOD_LOGIN = "mcode_check";
	
	public static final String MOBILE = "Mobile";
	public static final String MCODE = "MCode";
	
	public CheckMCodeParams()
	{
		super(NAMESPACE, SOAP_METHOD_LOGIN);
	}
	
	/**参数**/
	public void setParams( String mobile, String mcode )
	{
		addProperty(MOBILE, mobile);
		addProperty(MCODE, mcode);
		
		setSign(mobile + mcode);
	}
}
