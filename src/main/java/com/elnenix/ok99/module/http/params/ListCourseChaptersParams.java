/*
 * Builds the stu_class_course_chapters_get SOAP request. Either setParams overload fills user,
 * class, course and study status, and the longer one also adds client info, before signing the
 * values.
 */
package com.elnenix.ok99.module.http.params;

public class ListCourseChaptersParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "stu_class_course_chapters_get";

    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String COURSEID = "CourseId";
    public static final String STUDYSTATUS = "StudyStatus";

    /**
     * These StudyStatus values are text, so they go into the signed string as written; "-1" adds
     * its minus sign.
     */
    public static final String STUDY_STATUS_NONE = "0";
    public static final String STUDY_STATUS_COMPLATE = "1";
    public static final String STUDY_STATUS_ALL = "-1";

    public static final String CLIENTINFO = "ClientInfo";

    public ListCourseChaptersParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String classId, String courseId, String studyStatus) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        addProperty(STUDYSTATUS, studyStatus);
        setSign(userName + classId + courseId + studyStatus);
    }

    /**
     * ClientInfo is sent as a fifth property but is left out of the signed string. The signature
     * therefore equals the one the four-argument overload makes for the same values.
     */
    public void setParams(String userName, String classId, String courseId, String studyStatus, String clientInfo) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        addProperty(STUDYSTATUS, studyStatus);
        addProperty(CLIENTINFO, clientInfo);
        setSign(userName + classId + courseId + studyStatus);
    }
}
