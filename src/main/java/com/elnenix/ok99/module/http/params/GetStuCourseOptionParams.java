/*
 * Builds the stu_class_course_option request for a student's course options. setParams adds the
 * user, class and course IDs and signs their concatenation.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 获取学生课程选项
 *
 */

public class GetStuCourseOptionParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String COURSEID = "CourseId";

    private static final String SOAP_METHOD_NAME = "stu_class_course_option";


    public GetStuCourseOptionParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * @param userName 用户名
     * @param classId  课程大类编号
     * @param courseId 课程小类编号
     */
    public void setParams(String userName, String classId, String courseId) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        // The sign input keeps property order, e.g. "u", "3" and "8" give "u38".
        setSign(userName + classId + courseId);
    }
}
