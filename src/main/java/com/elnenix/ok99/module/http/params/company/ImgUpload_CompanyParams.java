/*
 * Builds the "company_img_upload" request, which uploads an image as the FS property. ImgType
 * chooses between institution and student images.
 */
package com.elnenix.ok99.module.http.params.company;

import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.module.http.params.BaseParams;

/**
 * <h3>描述：上传图片 </h3>
 */
public class ImgUpload_CompanyParams extends BaseParams {
    private final static String SOAP_METHOD_UPLOAD = "company_img_upload";

    public final static String USERNAME = "UserName";
    public final static String IMGTYPE = "ImgType";
    public final static String FS = "FS";

    /**
     * ImgType-->1:机构图片，2:学员图片
     */
    public static final String IMAGE_ENTERPRISE = "1";
    /**
     * Pass IMAGE_ENTERPRISE or IMAGE_STUDENT as setParams' imgtype.
     */
    public static final String IMAGE_STUDENT = "2";

    public ImgUpload_CompanyParams() {
        super("http://tempuri.org/", SOAP_METHOD_UPLOAD, Config.BASE_APP_KEY4);
    }

    /**
     * fs is added last and is not part of the sign, so the sign for user "org" and an institution
     * image is just "org1".
     */
    public void setParams(String username, String imgtype, String fs) {

        addProperty(USERNAME, username);
        addProperty(IMGTYPE, imgtype);
        addProperty(FS, fs);

        // 图片数据不参与签名
        setSign(username + imgtype, Config.BASE_APP_KEY4);
    }
}
