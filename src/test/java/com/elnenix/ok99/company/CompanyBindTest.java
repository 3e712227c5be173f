/*
 * Tests a company's handling of student bind requests. bind(...) seeds the requests and signs rows
 * seed class sign-ups. The hub, the to-do page and the request list are then driven and the binds
 * records checked. The to-do counts come from the account's backlog, so the backlog must be loaded
 * before the hub is opened. The request list is filtered through the title bar menu and its wheel
 * dialog. Accepting or refusing a row removes it from the adapter's data.
 */
package com.elnenix.ok99.company;

import android.app.Dialog;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.company.AllBindDetail_Company_;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;
import com.elnenix.ok99.ui.activity.company.MatterTodo_Company_;
import com.elnenix.ok99.ui.activity.company.My_Core_CompanyActivity_;
import com.elnenix.ok99.ui.bean.BindDetailBean;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class CompanyBindTest extends CompanySupport {

    /**
     * The hub opens the to-do page, which counts the company's unpaid sign-ups, the invoices asked
     * for and the pending bind requests, and opens the requests.
     */
    @Test
    public void hubAndTodo() {
        String name = newCompany("ctodo1");
        long student = newStudent("ctodo_s1", "赵一", "110101199001010101");
        bind(student, idOf(name), 0, 2);
        // the company's sign-ups for its students: one unpaid, one paid with an invoice asked for
        for (int paid = 0; paid < 2; paid++) {
            JsonObject sign = new JsonObject();
            sign.addProperty("StudentId", student);
            sign.addProperty("ClassId", 1 + paid);
            sign.addProperty("CompanyId", idOf(name));
            sign.addProperty("IsPay", paid);
            sign.addProperty("IsOpen", paid);
            addRow("signs", sign);
        }
        MainCompanyActivity_ home = companyHome(name);
        // The backlog arrives asynchronously after the home screen starts, and the counts shown
        // later are read from it.
        waitFor(() -> AccountManager.getInstance().getUserBackLog() != null);
        My_Core_CompanyActivity_ hub = clickOpen(home, R.id.linear_my);
        assertEquals(name, text(hub, R.id.my_name));
        MatterTodo_Company_ todo = clickOpen(hub, R.id.text_menu_todo);
        // Each of the three entries shows one item: the pending bind, the unpaid sign-up and the
        // sign-up with an invoice asked for.
        assertEquals("1项", subText(todo, R.id.ob_matter_todo_bind));
        assertEquals("1项", subText(todo, R.id.company_class));
        assertEquals("1项", subText(todo, R.id.ob_matter_todo_invoice));
        AllBindDetail_Company_ binds = clickOpen(todo, R.id.ob_matter_todo_bind);
        List<BindDetailBean> rows = rowsShown(binds, 1);
        // The single listed request must belong to the student bound above.
        assertEquals(student, (long) rows.get(0).StudentId);
    }

    /** The company lists the pending requests and accepts one, refuses another. */
    @Test
    public void acceptAndRefuseRequests() {
        String name = newCompany("cbind1");
        long company = idOf(name);
        long first = bind(newStudent("cbind_s1", "钱一", "110101199001010201"), company, 0, 2);
        long second = bind(newStudent("cbind_s2", "钱二", "110101199001010202"), company, 0, 2);
        companyHome(name);
        // The hub is started directly once companyHome has logged the company in.
        My_Core_CompanyActivity_ hub = start(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), My_Core_CompanyActivity_.class));
        AllBindDetail_Company_ binds = clickOpen(hub, R.id.text_my_binding);
        assertEquals(2, rowsShown(binds, 2).size());

        // The filter menu: choose "pending" (the first status).
        ((TitleBar) binds.findViewById(R.id.title_bar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ob_select_option1).performClick();
        ((WheelPicker) d.findViewById(R.id.wheel_picker)).setSelectedItemPosition(0);
        d.findViewById(R.id.dialog_view_positive).performClick();
        d.findViewById(R.id.dialog_btn_submit).performClick();
        // Clearing the adapter first means rowsShown can only succeed once the filtered list has
        // been loaded again, not on the old rows.
        binds.mQuickAdapter.getData().clear();
        rowsShown(binds, 2);

        // Row 0 is accepted (Status 1) and leaves the list. The other request then becomes row 0,
        // is refused (Status 2), and leaves the list empty.
        tapRow(binds, 0, R.id.receive_tv);
        waitFor(() -> row("binds", "Id", first).get("Status").getAsInt() == 1);
        waitFor(() -> binds.mQuickAdapter.getData().size() == 1);
        tapRow(binds, 0, R.id.refused_tv);
        waitFor(() -> row("binds", "Id", second).get("Status").getAsInt() == 2);
        waitFor(() -> binds.mQuickAdapter.getData().isEmpty());
    }
}
