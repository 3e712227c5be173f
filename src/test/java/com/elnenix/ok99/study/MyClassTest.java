/*
 * Opens class info screens from My classes and sends grade reviews. open() builds the My classes
 * screen, finds the row whose UserClass holds the class Id, and taps its name to reach
 * ClassInfoActivity_. A sign made with 0 as its last argument offers to submit grades and marks
 * IsApply. The one made with 4 shows a failed review, and resubmitting it sets Status back to 0
 * and closes the screen.
 */
package com.elnenix.ok99.study;

import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.study.ClassInfoActivity_;
import com.elnenix.ok99.ui.activity.study.MyClassActivity_;
import com.elnenix.ok99.ui.bean.UserClass;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My classes and the grade review. */
public class MyClassTest extends StudyTest {

    private ClassInfoActivity_ open(final long classId) {
        MyClassActivity_ mine = Robolectric.buildActivity(MyClassActivity_.class).setup().get();
        RecyclerView rv = list(mine, 2);
        // The row is searched by ClassId, because the list's order is not fixed by the test.
        int row = row(rv, new Item() {
            @Override
            public boolean is(Object item) {
                return ((UserClass) item).getClassId() == classId;
            }
        });
        tap(rv, row, R.id.class_name_tv);
        return next(mine, ClassInfoActivity_.class);
    }

    @Test
    public void applyForReviewAndRetry() {
        login();
        JsonObject paid = sign(1, 1, 0);
        JsonObject failed = sign(2, 1, 4);

        ClassInfoActivity_ info = open(1);
        assertEquals("班级编号:AQ2024-01", text(info, R.id.class_num_tv));
        assertEquals("提交成绩", text(info, R.id.submit_grades_tv));
        info.findViewById(R.id.submit_grades_tv).performClick();
        toast("申请成功");
        // The sign row is looked up by the Id from its JSON, not a long, as the seeded object
        // returns it.
        assertTrue(db().one("signs", "Id", paid.get("Id")).get("IsApply").getAsBoolean());

        info = open(2);
        assertEquals("审核未通过", text(info, R.id.grades_status_tv));
        assertEquals("重新提交", text(info, R.id.submit_grades_tv));
        info.findViewById(R.id.submit_grades_tv).performClick();
        toast("重修申请已提交");
        assertTrue(info.isFinishing());
        // Resubmitting resets the sign's Status from 4 to 0.
        assertEquals(0, db().one("signs", "Id", failed.get("Id")).get("Status").getAsInt());
    }
}
