package com.elnenix.ok99.module.http.params;

/** 
 * @Description: TODO(图片上传) 
 */

public class ImgUploadParams extends BaseParams{
	public static final String USERNAME = "UserName";
	public static final String IMGTYPE = "ImgType";
	/**
	 * Values for ImgType. The setParams javadoc lists only 1 to 4, but 5 to 8 are defined here
	 * too.
	 */
	public static final String IMAGE_TYPE_PERSON = "1"; //获取证书人像上传
	public static final String IMAGE_TYPE_STUDY = "2"; //学习过程绑图上传
	public static final String IMAGE_TYPE_EXAMINATION = "3"; //考试过程绑图上传
	public static final String IMAGE_TYPE_CER = "4"; //证件扫描上传
	public static final String IMAGE_TYPE_FACE_AUTH = "5"; //人脸实名认证图片上传
	public static final String IMAGE_TYPE_BANK_PAY = "6"; //银行卡支付图片
	public static final String IMAGE_TYPE_PROVE = "7"; //认证证明文件上传（如学校教务系统）
	public static final String IMAGE_TYPE_WX = "8"; //微信证明文件上传
	public static final String FS = "FS";//图片流数据
	
	private static final String SOAP_METHOD_UPLOAD = "stu_img_upload";
	
	public ImgUploadParams(){
		super("http://tempuri.org/",SOAP_METHOD_UPLOAD);
	}
	
	/**
	 * @param userName 用户名
	 * @param imgType 图片类型(1获取证书人像上传 2学习过程绑图上传 3考试过程绑图上传 4证件扫描上传)
	 * @param fs 图片流数据
	 */
	public void setParams(String userName, String imgType, String fs){
		addProperty(USERNAME, userName);
		addProperty(IMGTYPE, imgType);
		addProperty(FS, fs);
		// Only the user name and image type are signed. The image stream fs is sent but left out.
		setSign(userName + imgType);
	}

}
