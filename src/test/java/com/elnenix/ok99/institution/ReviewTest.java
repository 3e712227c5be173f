/*
 * Tests the institution's two audit lists. newSignUp seeds a student and a paid sign-up in class 1
 * with a chosen CR1 and audit status, and audit drives the level-1 dialog on that student's row.
 * signStatus and held then poll the store and the list adapter until the expected outcome appears.
 * Each student is found by a real name that is unique to the run, so leftover rows do not collide.
 */
package com.elnenix.ok99.institution;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.StuReciewOkListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuReciewOkListDetailsActivity_;
import com.elnenix.ok99.ui.activity.institution.StuReviewListActivity_;
import com.elnenix.ok99.ui.adapter.ListBaseAdapter;
import com.elnenix.ok99.ui.bean.institution.StuReciewOkListBean;
import com.elnenix.ok99.ui.bean.institution.StuReviewListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class ReviewTest extends InstitutionTest {

    /** A paid, unaudited sign-up of a new student of train1's class 1; returns the student's real name. */
    static String newSignUp(String prefix, int cr1, int ck) {
        // The suffix is at most five digits: a nanoTime ending in 12345 gives prefix plus 12345.
        // The same name, with a u in front, is also the log-in name.
        String name = prefix + System.nanoTime() % 100000;
        long stu = add("users", "{\"UserName\":\"u" + name + "\",\"Password\":\"123456\",\"UserType\":1,\"TrainId\":1,"
                + "\"RealName\":\"" + name + "\",\"Sex\":\"男\",\"IdCode\":\"1101\",\"Company\":\"审核单位\"}");
        // ck is written to both Status and CKStatus, and cr1 to CR1, so a caller can seed a row
        // that is already graded. newSignUp(prefix, 0, 0) gives an unaudited row.
        add("signs", "{\"StudentId\":" + stu + ",\"ClassId\":1,\"TrainId\":1,\"ClassName\":\"安全生产管理2024春季班\",\"Fee\":800,"
                + "\"SignTime\":\"" + today() + " 00:00:01\",\"IsPay\":1,\"IsOpen\":0,\"Status\":" + ck + ",\"CKStatus\":" + ck
                + ",\"CR1\":" + cr1 + ",\"CR2\":0,\"CR3\":0,\"CKUser\":\"train1\",\"CKTime\":\"" + today() + " 09:00:00\"}");
        return name;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static long stu(String name) {
        // Maps the real name back to the user Id that newSignUp stored, which is the key of every
        // sign-up lookup here.
        return row("users", "RealName", name).get("Id").getAsLong();
    }

    /** Opens the level-1 audit dialog of the row, ticks pass or not, types the remark and confirms. */
    static void audit(StuReviewListActivity_ list, String name, boolean pass, String remark) {
        // Clicking the row's tv_cr1 view opens the dialog. getLatestAlertDialog then takes the
        // newest dialog, so no other dialog may open between the two calls.
        row(list, name).findViewById(R.id.tv_cr1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(pass ? R.id.rb_CKStatus_ok : R.id.rb_CKStatus_no).performClick();
        ((EditText) dialog.findViewById(R.id.dialog_remark)).setText(remark);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** How many of the rows that the list holds are the student's. */
    static int held(Activity list, String name) {
        int n = 0;
        // Reads the private mDataAdapter field, so it counts the rows the list holds, not the rows
        // drawn on screen. Beans of either list type are read; any other bean type fails the cast.
        for (Object b : ((ListBaseAdapter<?>) field(list, "mDataAdapter")).getDataList()) {
            String real = b instanceof StuReviewListBean ? ((StuReviewListBean) b).getRealName() : ((StuReciewOkListBean) b).getRealName();
            if (name.equals(real)) n++;
        }
        return n;
    }

    static void signStatus(final String name, final int ck) {
        // Polls until the student's sign-up reaches CKStatus ck. In these tests 2 follows a pass
        // and 1 follows a fail.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row("signs", "StudentId", stu(name)).get("CKStatus").getAsInt() == ck;
            }
        });
    }

    /** A pass grades the student; a fail needs a remark, which the sign-up then keeps. */
    @Test
    public void auditPassOrFailWithRemark() {
        String good = newSignUp("合格", 0, 0);
        String bad = newSignUp("补考", 0, 0);
        StuReviewListActivity_ list = click(MeHubTest.hub(), R.id.test_menu_transfering_class, StuReviewListActivity_.class);
        shows(list, "一级");
        audit(list, good, true, "");
        signStatus(good, 2);
        assertEquals(2, row("signs", "StudentId", stu(good)).get("CR1").getAsInt());
        // the list reloads from page 1: the graded student leaves it, the others stay once
        waitFor(() -> held(list, good) == 0 && held(list, bad) == 1);
        // The unaudited student still shows a camera count of zero in the shared cameras-or-grade
        // column.
        assertEquals("摄像数：0", ((TextView) row(list, bad).findViewById(R.id.tv_cameras_or_grade)).getText().toString());
        // A fail with an empty remark is refused with a toast, and CKStatus stays 0 in the store.
        audit(list, bad, false, "");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请输入备注".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(0, row("signs", "StudentId", stu(bad)).get("CKStatus").getAsInt());
        // Retried with a remark, the fail goes through: CKStatus becomes 1 and the text is stored
        // in the sign-up's Remark.
        audit(list, bad, false, "照片不清晰");
        signStatus(bad, 1);
        assertEquals("照片不清晰", row("signs", "StudentId", stu(bad)).get("Remark").getAsString());
    }

    /** The qualified list shows students who passed the level; a row opens the details. */
    @Test
    public void qualifiedStudents() {
        // One sign-up is seeded with CR1 and status 2, the other with 1. Only the first should
        // reach the qualified list.
        String ok = newSignUp("结业", 2, 2);
        String failed = newSignUp("未过", 1, 1);
        StuReciewOkListActivity_ list = click(MeHubTest.hub(), R.id.text_menu_qualified_student, StuReciewOkListActivity_.class);
        shows(list, ok);
        settled();
        // Exactly one row is expected, which also catches the student being listed twice.
        assertEquals(1, held(list, ok));
        assertEquals(0, find(list, failed).size());
        StuReciewOkListDetailsActivity_ details = openRow(list, ok, StuReciewOkListDetailsActivity_.class);
        shows(details, "审核单位");
        shows(details, "train1");
    }
}
