/*
 * Builds the stu_class_study_totaltime_get request for total study time. setParams adds the user,
 * class, course and chapter IDs and signs them joined in that order.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 获取课程学习总时长
 *
 */

public class GetStuClassStudyTotalTimeParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String COURSEID = "CourseId";
    public static final String CHAPTERID = "ChapterId";

    private static final String SOAP_METHOD_NAME = "stu_class_study_totaltime_get";

    public GetStuClassStudyTotalTimeParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * @param userName  用户名
     * @param classId   课程大类编号
     * @param courseId  课程小类编号
     * @param chapterId 章节ID
     */
    public void setParams(String userName, String classId, String courseId, String chapterId) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        addProperty(CHAPTERID, chapterId);
        // A null ID is still added as a property and appears as "null" in the sign input.
        setSign(userName + classId + courseId + chapterId);
    }
}
