/*
 * One Robolectric test of a student's bindings to a company, run through three screens against the
 * store. It creates a student with two certificates and applies to a company through
 * `ApplyBindActivity_`, filtered by the second certificate type. It then seeds a request sent the
 * other way and accepts it in the pending list of `AllBindDetailActivity_`, and finally unbinds
 * that request in `MyUnitActivity_`. Before each action the matching `binds` rows are counted, so
 * the checks expect exactly one change. The Status of that request is checked after each step: "1"
 * after acceptance, "3" after unbinding.
 */
package com.elnenix.ok99.student;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.enterprise.AllBindDetailActivity_;
import com.elnenix.ok99.ui.activity.enterprise.ApplyBindActivity_;
import com.elnenix.ok99.ui.activity.enterprise.MyUnitActivity_;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class CompanyBindTest extends Students {

    @Test
    public void applyAcceptAndUnbind() {
        // The modulo keeps the name suffix to at most five digits while it still varies from run
        // to run.
        String name = "binder" + System.nanoTime() % 100000;
        // The `Id` of the stored user is read as a string and parsed, so it can be spliced into
        // later JSON and counts.
        final long id = Long.parseLong(field(add("users", "{'UserName':'" + name + "','Password':'123456','UserType':1,"
                + "'TrainId':1,'RealName':'绑定者','IdCode':'110101199303030033','Mobile':'13900000031'}"), "Id"));
        // Two certificates are added so that wheel position 1 in the filter corresponds to
        // `TypeId` 2.
        add("certs", "{'StudentId':" + id + ",'TypeId':'1','TypeName':'安全员证'}");
        add("certs", "{'StudentId':" + id + ",'TypeId':'2','TypeName':'特种作业证'}");
        login(name);
        // filter by the second certificate type, then apply to the seed's company with it
        ApplyBindActivity_ apply = open(ApplyBindActivity_.class, new Intent(RuntimeEnvironment.getApplication(), ApplyBindActivity_.class));
        final RecyclerView companies = list(apply);
        // Rows are bound after the load finishes, so the wait covers both the first view holder
        // and its address view before they are read.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return companies.findViewHolderForAdapterPosition(0) != null
                        && companies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address_tv) != null;
            }
        });
        // the seed's company, its address on its row
        assertEquals("单位地址 : 北京市海淀区2号", ((TextView) companies.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.address_tv)).getText().toString());
        ((TitleBar) apply.findViewById(R.id.title_bar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        // The filter dialog appears after the menu action; the wait also requires its certificate
        // option to exist before it is clicked.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.ob_select_option4) != null;
            }
        });
        Dialog filter = ShadowDialog.getLatestDialog();
        // The option opens the wheel; position 1 picks the second certificate,
        // `dialog_view_positive` confirms the wheel and `dialog_btn_submit` applies the filter.
        filter.findViewById(R.id.ob_select_option4).performClick();
        ((WheelPicker) filter.findViewById(R.id.wheel_picker)).setSelectedItemPosition(1);
        filter.findViewById(R.id.dialog_view_positive).performClick();
        filter.findViewById(R.id.dialog_btn_submit).performClick();
        int applied = store().count("binds", "StudentId", id, "ReciveType", 2);
        tap(companies, 0, R.id.layout_apply_bind);
        waitToast("申请已提交");
        // The new row must be pending (`Status` 0) and carry `CertTypeId` 2, which shows the
        // filter's certificate reached the application.
        assertEquals(applied + 1, store().count("binds", "StudentId", id, "ReciveType", 2, "Status", 0, "CertTypeId", 2));

        // the company's own request, accepted among the pending ones
        int pending = store().count("binds", "StudentId", id, "ReciveType", 1, "Status", 0);
        // `pending` is counted before this row is seeded, so the row is expected at index
        // `pending`: with no earlier pending rows the list waits for 1 row and taps row 0.
        Object asked = add("binds", "{'StudentId':" + id + ",'CompanyId':4,'CertTypeId':2,'CertTypeName':'特种作业证','ReciveType':1,"
                + "'Status':0,'DateTime':'2024-04-01 09:00:00','Remark':'单位申请绑定'}");
        AllBindDetailActivity_ requests = open(AllBindDetailActivity_.class,
                AllBindDetailActivity_.intent(RuntimeEnvironment.getApplication()).Status("0").get());
        RecyclerView rows = list(requests);
        waitRows(rows, pending + 1);
        tap(rows, pending, R.id.receive_tv);
        waitToast("已同意");
        assertEquals("1", field(asked, "Status"));

        // unbind it in my units
        MyUnitActivity_ units = open(MyUnitActivity_.class, new Intent(RuntimeEnvironment.getApplication(), MyUnitActivity_.class));
        RecyclerView bound = list(units);
        // The request's index among this student's bound rows (`Status` 1) is taken as its
        // position in the list, so the list order must match the store's order.
        List<?> mine = store().where("binds", "StudentId", id, "Status", 1);
        waitRows(bound, mine.size());
        tap(bound, mine.indexOf(asked), R.id.layout_remove_bind);
        // Unbinding asks for confirmation first.
        press("确定");
        waitToast("已解除绑定");
        // A `Status` of "3" marks the binding as removed.
        assertEquals("3", field(asked, "Status"));
    }
}
