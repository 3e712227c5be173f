/*
 * Builds the signed stu_avator_app SOAP request that submits a student's avatar, ID card and
 * certificate images plus a remark. The image arguments go into properties as given. The Sign
 * covers all six values concatenated in order, so each image payload is part of the signed text as
 * well as a property.
 */
package com.elnenix.ok99.module.http.params;

/**
 * 添加学员头像、身份证、证书照片
 *
 */
public class AddStuAvatarParams extends BaseParams
{
	private static final String SOAP_METHOD_NAME = "stu_avator_app";
	
	public static final String USERNAME = "UserName";
	public static final String IMGAVATOR = "ImgAvator";
	public static final String IMGSC = "ImgSc";
	public static final String IMGIDCODE = "ImgIdCode";
	public static final String IMGCERT = "ImgCert";
	public static final String REMARK = "Remark";
	public AddStuAvatarParams()
	{
		super(NAMESPACE, SOAP_METHOD_NAME);
	}
	
	/**设置参数**/
	public void setParams(String userName,String imgAvator,String imgSc,String imgIdCode,String imgCert, String remark)
	{
		addProperty(USERNAME,userName);
		addProperty(IMGAVATOR,imgAvator);
		addProperty(IMGSC,imgSc);
		addProperty(IMGIDCODE,imgIdCode);
		addProperty(IMGCERT,imgCert);
		addProperty(REMARK,remark);
		
		setSign(userName+imgAvator+imgSc+imgIdCode+imgCert+remark);
	}
}
