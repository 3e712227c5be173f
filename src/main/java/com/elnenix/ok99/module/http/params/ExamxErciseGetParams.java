/*
 * Builds the stu_exam_exercise_get request that fetches exercise questions. setParams adds the
 * user, class and course IDs and signs their concatenation.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: TODO(获取练习题目 接口)
 *
 */

public class ExamxErciseGetParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String COURSEID = "CourseId";

    private static final String SOAP_METHOD_LOGIN = "stu_exam_exercise_get";

    public ExamxErciseGetParams() {
        super("http://tempuri.org/", SOAP_METHOD_LOGIN);
    }

    public void setParams(String userName, String classId, String courseId) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        // The sign input is the three values in property order with no separator.
        setSign(userName + classId + courseId);
    }
}
