/*
 * Builds every server URL by appending each role's SOAP path to one base address, pairs each
 * endpoint with its role key, and fixes the local storage directory. All values are computed once,
 * when the class loads.
 */
package com.elnenix.ok99.common;

import android.os.Environment;

import java.io.File;

/**
 * 全局配置: 服务器地址、各端接口与密钥、本地目录。
 * The server is chosen by the system property "ok99.server" (default a local server); each role
 * has its own SOAP endpoint and key. Static final, but not compile-time constants, so a test can
 * set the property before this class is first used.
 */
public class Config {

    /**
     * Read only once, at class load; changing the property afterwards changes none of the URLs
     * below.
     */
    public static final String SERVER = System.getProperty("ok99.server", "http://localhost:8099");

    /** 学员端 (also public data, login, uploads, pay) */
    public static final String BASE_URL = SERVER + "/student.asmx";
    /** 教师端 */
    public static final String BASE_URL2 = SERVER + "/teacher.asmx";
    /** 培训机构端 */
    public static final String BASE_URL3 = SERVER + "/train.asmx";
    /** 企业端 */
    public static final String BASE_URL4 = SERVER + "/company.asmx";

    /**
     * The keys follow the endpoint order: student, teacher, train, company.
     */
    public static final String BASE_APP_KEY = key("ok99-student-key");
    public static final String BASE_APP_KEY2 = key("ok99-teacher-key");
    public static final String BASE_APP_KEY3 = key("ok99-train-key");
    public static final String BASE_APP_KEY4 = key("ok99-company-key");

    /** IP 归属地查询 */
    public static final String IP_URL = SERVER + "/ipJson.jsp?json=true";

    /** 本地文件目录, ends with File.separator */
    public static final String DIR_NAME_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ok99" + File.separator;

    private static String key(String key) {
        return key;
    }
}
