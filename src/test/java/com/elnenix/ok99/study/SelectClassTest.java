/*
 * Signs the new student up for two classes listed on the select-class screen. Class 1 is signed up
 * straight from its row. Class 2 is first tried from its details screen, where sign-up is refused
 * because the class needs a form, and is then tapped in its row, which opens that form. Each step
 * checks the store's signs table or the screen that opens next.
 */
package com.elnenix.ok99.study;

import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.study.MyClassActivity_;
import com.elnenix.ok99.ui.activity.study.MySelectClassActivity_;
import com.elnenix.ok99.ui.activity.study.MySelectClassInfoActivity_;
import com.elnenix.ok99.ui.activity.study.Sign_UpActivity_;
import com.elnenix.ok99.ui.bean.UserSelectClass;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Find a class and sign up. */
public class SelectClassTest extends StudyTest {

    /**
     * Finds the position by class id in the adapter's data rather than among the shown views; no
     * match fails the test with an AssertionError.
     */
    private static int row(RecyclerView rv, final long classId) {
        return row(rv, new Item() {
            @Override
            public boolean is(Object item) {
                return ((UserSelectClass) item).getClassId() == classId;
            }
        });
    }

    /**
     * Waits until the list holds at least 2 rows, as the test reads the rows of both class 1 and
     * class 2.
     */
    private static RecyclerView list(android.app.Activity a) {
        return list(a, 2);
    }

    @Test
    public void signUpFromListAndDetails() {
        login();
        MySelectClassActivity_ select = Robolectric.buildActivity(MySelectClassActivity_.class).setup().get();
        RecyclerView rv = list(select);
        int first = row(rv, 1);
        assertEquals("安全生产管理2024春季班", rowText(rv, first, R.id.class_name_tv));
        tap(rv, first, R.id.layout_sign_up);
        next(select, MyClassActivity_.class);
        assertNotNull(db().one("signs", "StudentId", meId(), "ClassId", 1, "IsPay", 0));

        // the details screen of the other class, then its sign-up (the class asks for a form: -10)
        select = Robolectric.buildActivity(MySelectClassActivity_.class).setup().get();
        rv = list(select);
        tap(rv, row(rv, 2), R.id.class_name_tv);
        MySelectClassInfoActivity_ info = next(select, MySelectClassInfoActivity_.class);
        assertEquals("特种作业人员培训班", text(info, R.id.class_name_tv));
        assertEquals("班级编号:TZ2024-02", text(info, R.id.class_num_tv));
        info.findViewById(R.id.submit_bt).performClick();
        toast("该班级需要填写报名表");
        assertNull(db().one("signs", "StudentId", meId(), "ClassId", 2));

        // rv still belongs to the screen that opened the details, so this taps the row of that
        // same list.
        tap(rv, row(rv, 2), R.id.layout_sign_up);
        Sign_UpActivity_ form = next(select, Sign_UpActivity_.class);
        RecyclerView fields = list(form, 2);
        assertEquals(2, fields.getAdapter().getItemCount());
    }
}
