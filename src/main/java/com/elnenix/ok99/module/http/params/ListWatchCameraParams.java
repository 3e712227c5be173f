/*
 * Builds the stu_camera_list SOAP request. setParams adds user, class, course, camera type and
 * page, then signs them in that order.
 */
package com.elnenix.ok99.module.http.params;

public class ListWatchCameraParams extends BaseParams {

    private static final String SOAP_METHOD_NAME = "stu_camera_list";

    public static final String USERNAME = "UserName";
    public static final String CLASSID = "ClassId";
    public static final String COURSEID = "CourseId";
    public static final String CAMTYPE = "CamType";
    public static final String CURRPAGE = "CurrPage";

    /**
     * These CamType values are passed as camType and added unchanged to the signed text.
     */
    public static final String CAM_TYPE_STUDY = "1";
    public static final String CAM_TYPE_KAOSHI = "2";

    public ListWatchCameraParams() {
        super("http://tempuri.org/", SOAP_METHOD_NAME);
    }

    public void setParams(String userName, String classId, String courseId, String camType, String currPage) {
        addProperty(USERNAME, userName);
        addProperty(CLASSID, classId);
        addProperty(COURSEID, courseId);
        addProperty(CAMTYPE, camType);
        addProperty(CURRPAGE, currPage);
        // "amy", "12", "3", "2", "1" sign "amy12321".
        setSign(userName + classId + courseId + camType + currPage);
    }
}
