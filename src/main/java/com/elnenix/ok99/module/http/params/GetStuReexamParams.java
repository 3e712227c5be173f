/*
 * Builds the stu_class_exam_align request for make-up exam information. setParams adds the user,
 * class and course IDs and signs them.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: 获取学生课程补考信息
 *
 */

public class GetStuReexamParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String COURSEID = "CourseId";

    private static final String SOAP_METHOD_NAME = "stu_class_exam_align";

    public GetStuReexamParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    /**
     * @param userName 用户名
     * @param classId  大类编号
     * @param courseId 小类编号
     */
    public void setParams(String userName, String classId, String courseId) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        // The three values are joined in property order with no separator.
        setSign(userName + classId + courseId);
    }
}
