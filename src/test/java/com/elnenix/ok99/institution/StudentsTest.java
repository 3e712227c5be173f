package com.elnenix.ok99.institution;

import android.app.Activity;
import android.widget.EditText;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.StuCameraListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuCheckListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuExamListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuStudyListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuVideoListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuVideoListDetailsActivity_;
import com.elnenix.ok99.ui.activity.institution.StudentListActivity_;
import com.elnenix.ok99.ui.activity.institution.StudentListDetailsActivity_;
import com.elnenix.ok99.ui.activity.institution.StudyOnlineActivity_;
import com.elnenix.ok99.ui.adapter.institution.StuVideoAdapter;
import com.elnenix.ok99.ui.bean.StuVideoListBean;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class StudentsTest extends InstitutionTest {

    /** Who studies now lists the students with their last chapter. */
    @Test
    public void studyOnlineListsStudents() {
        StudyOnlineActivity_ online = click(MeHubTest.hub(), R.id.text_my_class, StudyOnlineActivity_.class);
        shows(online, "张三");
        shows(online, "1.2 从业人员的权利和义务");
    }

    /** A search by real name finds the student; the row opens the details. */
    @Test
    public void findStudent() {
        StudentListActivity_ list = click(MeHubTest.hub(), R.id.test_student_list, StudentListActivity_.class);
        shows(list, "张三");
        text(list, R.id.et_real_name, "李四");
        list.findViewById(R.id.btn_search).performClick();
        shows(list, "李四");
        gone(list, "张三");
        StudentListDetailsActivity_ details = openRow(list, "李四", StudentListDetailsActivity_.class);
        assertEquals("真实姓名:李四", shown(details, R.id.tv_student_realname));
        assertEquals("110101199202020022", shown(details, R.id.tv_student_idcode));
        assertEquals("示例科技有限公司", shown(details, R.id.tv_student_company));
        assertEquals("北京市", shown(details, R.id.tv_student_city));
    }

    /** The monitor lists enrolled students with their audit state; a row opens its details; the name fields filter. */
    @Test
    public void monitorEnrolledStudents() {
        StuVideoListActivity_ list = click(MeHubTest.hub(), R.id.test_menu_invigilator_video, StuVideoListActivity_.class);
        shows(list, "张三");
        shows(list, "李四");
        StuVideoListDetailsActivity_ details = openRow(list, "李四", StuVideoListDetailsActivity_.class);
        shows(details, "安全生产管理2024春季班");
        shows(details, "2024-02-12 10:00:00");
        // the real-name field finds by real name, the user-name field by log-in name
        assertEquals("请输入真实姓名", ((EditText) list.findViewById(R.id.et_username)).getHint().toString());
        assertEquals("请输入用户名", ((EditText) list.findViewById(R.id.et_name)).getHint().toString());
        text(list, R.id.et_username, "李四");
        searchFinds(list, "李四");
        text(list, R.id.et_username, "");
        text(list, R.id.et_name, "student1");
        searchFinds(list, "张三");
        // a sign-up that passed its review shows as passed
        String passed = ReviewTest.newSignUp("过审", 2, 2);
        text(list, R.id.et_name, "");
        text(list, R.id.et_username, passed);
        searchFinds(list, passed);
        details = openRow(list, passed, StuVideoListDetailsActivity_.class);
        assertEquals(details.getString(R.string.adopt), shown(details, R.id.tv_student_ckstatus));
    }

    /** Searches the monitor and waits until it holds rows, all of the real name. */
    private static void searchFinds(final StuVideoListActivity_ list, final String realName) {
        list.findViewById(R.id.btn_search).performClick();
        waitFor(() -> {
            List<StuVideoListBean> rows = ((StuVideoAdapter) field(list, "mDataAdapter")).getDataList();
            for (StuVideoListBean b : rows) if (!realName.equals(b.getRealName())) return false;
            return !rows.isEmpty();
        });
    }

    /** A student's study log, exams, photos and audit history, from the monitor's row buttons. */
    @Test
    public void studentEvidence() {
        add("checks", "{\"StudentId\":1,\"ClassId\":1,\"TrainId\":1,\"UserId\":3,\"UserName\":\"train1\","
                + "\"CheckName\":\"1级审核\",\"PermissId\":1,\"Status\":2,\"Remark\":\"\",\"DateTime\":\"2024-03-10 10:07:00\"}");
        // the photo list opens on exam photos (CType 2, as the exam screen sends them)
        long photo = add("cameras", "{\"StudentId\":1,\"TrainId\":1,\"ClassId\":1,\"CourseId\":1,\"ChapterId\":0,\"CType\":2,"
                + "\"ImageUrl\":\"${base}/files/exam1.jpg\",\"Remark\":\"考试抓拍P" + System.nanoTime() + "\",\"DateTime\":\"2024-03-06 20:01:00\"}");
        String photoRemark = row("cameras", "Id", photo).get("Remark").getAsString();
        StuVideoListActivity_ list = click(MeHubTest.hub(), R.id.test_menu_invigilator_video, StuVideoListActivity_.class);
        shows(list, "张三");
        Object[][] buttons = {{R.id.tv_stu_study_list, StuStudyListActivity_.class, "1.2 从业人员的权利和义务"},
                {R.id.tv_stu_exam_list, StuExamListActivity_.class, "85"},
                {R.id.tv_stu_video_list, StuCameraListActivity_.class, photoRemark},
                {R.id.tv_w_audit_record, StuCheckListActivity_.class, "审核时间2024-03-10 10:07:00"}};
        for (Object[] b : buttons) {
            Activity screen = rowButton(list, "张三", (Integer) b[0], (Class<? extends Activity>) b[1]);
            shows(screen, (String) b[2]);
        }
    }
}
