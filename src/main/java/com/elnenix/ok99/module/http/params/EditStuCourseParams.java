/*
 * Builds the stu_class_cou_change request. Construct it, then call setParams to add the user,
 * class and course IDs and sign them.
 */
package com.elnenix.ok99.module.http.params;

/**
 * Description: TODO(设置学生报读课程)
 *
 */

public class EditStuCourseParams extends BaseParams {
    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String COURSEID = "CourseId";

    /**
     * Holds the method name passed to BaseParams; it is not a login method.
     */
    private static final String SOAP_METHOD_LOGIN = "stu_class_cou_change";

    public EditStuCourseParams() {
        super("http://tempuri.org/", SOAP_METHOD_LOGIN);
    }

    public void setParams(String userName, String classId, String courseId) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        // Signed as userName + classId + courseId, e.g. "u1", "7", "12" give "u1712".
        setSign(userName + classId + courseId);
    }

}
