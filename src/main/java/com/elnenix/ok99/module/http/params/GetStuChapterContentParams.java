/*
 * Builds the stu_class_course_chapter_content_get request for a chapter's study content. setParams
 * adds five properties and signs four of them.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 获取学习资料内容
 *
 */

public class GetStuChapterContentParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String COURSEID = "CourseId";
    public static final String CHAPTERID = "ChapterId";
    public static final String ISP = "Isp";

    private static final String SOAP_METHOD_NAME = "stu_class_course_chapter_content_get";

    public GetStuChapterContentParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * @param userName  用户名
     * @param classId   课程大类编号
     * @param courseId  课程小类编号
     * @param chapterId 章下的资料编号
     * @param isp       移动网络标识(0或空 wifi 1移动网络)
     */
    public void setParams(String userName, String classId, String courseId, String chapterId, String isp) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        addProperty(CHAPTERID, chapterId);
        addProperty(ISP, isp);
        // Isp is sent as a property but left out of the sign input, so the signature depends only
        // on user, class, course and chapter. Adding isp here would change every signature.
        setSign(userName + classId + courseId + chapterId);
    }
}
