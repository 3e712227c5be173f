/*
 * Builds the stu_class_study_align request for retake study information. setParams adds the user,
 * class, course and chapter IDs and signs all four.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: TODO(获取重修学习信息)
 *
 */

public class GetStuRestudyParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId"; //大类编号
    public static final String COURSEID = "CourseId"; //小类编号
    public static final String CHAPTERID = "ChapterId"; //章下的资料编号

    private static final String SOAP_METHOD_NAME = "stu_class_study_align";

    public GetStuRestudyParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * @param userName  用户名
     * @param classId   大类编号
     * @param courseId  小类编号
     * @param chapterId 资料编号
     */
    public void setParams(String userName, String classId, String courseId, String chapterId) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        addProperty(CHAPTERID, chapterId);
        // The sign string keeps the property order, e.g. "u", "1", "2" and "30" give "u1230".
        setSign(userName + classId + courseId + chapterId);
    }
}
