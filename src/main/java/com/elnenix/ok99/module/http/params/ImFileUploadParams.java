/*
 * Builds the im_file_upload request that carries a photo or audio file as base64 text. The
 * constructor and setParams both pass Config.BASE_APP_KEY3 for signing.
 */
package com.elnenix.ok99.module.http.params;

import com.elnenix.ok99.common.Config;

/**
 * @Description：im文件上传
 */

public class ImFileUploadParams extends BaseParams {
    public static final String USERNAME = "UserName";//	1	用户名
    public static final String USERTYPE = "UserType";//	2	用户类型（0 学员(默认) 1客服 2老师）
    public static final String FILETYPE = "FileType";//	3	文件存储类型（0照片 1音频）
    public static final String EXT = "Ext";//	4	文件后缀(如123.mp3 传mp3) 照片不传，默认jpg
    public static final String FS = "FS";//	5	照片或语音base64流

    private static final String SOAP_METHOD_NAME = "im_file_upload";

    public ImFileUploadParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME, Config.BASE_APP_KEY3);
    }

    public void setParams(String userName, int userType, int fileType, String ext, String fs) {
        addProperty(USERNAME, userName);
        addProperty(USERTYPE, userType);
        addProperty(FILETYPE, fileType);
        addProperty(EXT, ext);
        addProperty(FS, fs);
        // The base64 payload in FS is sent but not signed. The sign input is user, user type, file
        // type and extension, e.g. "a", 0, 1 and "mp3" give "a01mp3".
        setSign(userName + userType + fileType + ext, Config.BASE_APP_KEY3);
    }
}
