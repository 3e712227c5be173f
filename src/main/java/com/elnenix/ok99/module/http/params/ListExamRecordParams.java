/*
 * Builds the stu_exam_list SOAP request. It has two constructors, one with a key and one without,
 * and two setParams overloads. The String overload signs with the one-argument setSign. The int
 * overload also sends StudentId and passes its key to setSign.
 */
package com.elnenix.ok99.module.http.params;

public class ListExamRecordParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "stu_exam_list";

    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String COURSEID = "CourseId";
    public static final String CURRPAGE = "CurrPage";

    public static final String StudentId = "StudentId";

    public ListExamRecordParams(String key) {
        super("http://tempuri.org/", SOAP_METHOD_NAME, key);
    }

    public ListExamRecordParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    // 查询我的考试记录
    public void setParams(String userName, String classId, String courseId, String currPage) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        addProperty(CURRPAGE, currPage);
        setSign(userName + classId + courseId + currPage);
    }

    // 查询我的考试记录(App)
    public void setParams(String userName, int studentId, int classId, int courseId, int currPage, String key) {
        addProperty(USERNAME, userName);
        addProperty(StudentId, studentId);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        addProperty(CURRPAGE, currPage);
        // userName comes first, so every + here is string concatenation, not integer addition.
        // "amy", 7, 12, 3, 1 sign "amy71231".
        setSign((userName + studentId + classId + courseId + currPage), key);
    }

}
