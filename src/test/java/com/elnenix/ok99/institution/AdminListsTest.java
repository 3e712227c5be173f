/*
 * Robolectric tests of the institution's admin lists, each reached from the "me" hub given by
 * `MeHubTest.hub()`. Each test opens a list from a hub entry, checks that a seeded row is shown,
 * opens that row's details with `openRow`, and compares fields shown there. The payments test adds
 * an order dated today and picks a start date. It then checks that the pick survives a pause and
 * resume of the list, and uses the invoice list's date filters and open-status filter to include
 * and exclude a 2024 request. List screens that must be paused later are built through an
 * `ActivityController` so the test can drive their lifecycle.
 */
package com.elnenix.ok99.institution;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.institution.CompanyListActivity_;
import com.elnenix.ok99.ui.activity.institution.CompanyListDatailsActivity_;
import com.elnenix.ok99.ui.activity.institution.IClassListActivity_;
import com.elnenix.ok99.ui.activity.institution.IClassListDetails_;
import com.elnenix.ok99.ui.activity.institution.PayOnlineActivity_;
import com.elnenix.ok99.ui.activity.institution.PayOnlineDetailsActivity_;
import com.elnenix.ok99.ui.activity.institution.TicketListActivity_;
import com.elnenix.ok99.ui.activity.institution.TicketListDetailsActivity_;
import com.elnenix.ok99.ui.activity.user.My_Core_BXJG_Activity_;
import com.elnenix.ok99.ui.view.widget.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

public class AdminListsTest extends InstitutionTest {

    /** The classes list shows the institution's classes; a row opens its details. */
    @Test
    public void classes() {
        // The class-typed `click` clicks the hub entry and returns the screen it starts.
        IClassListActivity_ list = click(MeHubTest.hub(), R.id.text_class_list, IClassListActivity_.class);
        shows(list, "特种作业人员培训班");
        IClassListDetails_ details = openRow(list, "安全生产管理2024春季班", IClassListDetails_.class);
        shows(details, "24");
        assertEquals("安全生产管理2024春季班", shown(details, R.id.tv_class_name));
    }

    /** Payments and invoice requests list the paid and invoiced sign-ups; rows open details. */
    @Test
    public void paymentsAndInvoiceRequests() {
        // the payments list opens on today's orders
        String code = "PT" + System.nanoTime();
        // The order is dated today, so it falls inside the range the payments list opens on.
        String now = ReviewTest.today() + " 08:00:00";
        // The unique `PayCode` lets `shows` and `openRow` find only this order.
        add("orders", "{\"UserId\":5,\"ClassId\":1,\"SignId\":2,\"PayType\":2,\"PayCode\":\"" + code + "\",\"Fee\":800,"
                + "\"Status\":1,\"DateTime\":\"" + now + "\",\"PayTime\":\"" + now + "\"}");
        My_Core_BXJG_Activity_ hub = MeHubTest.hub();
        hub.findViewById(R.id.text_payment_details).performClick();
        // Unlike the other screens here, this one is built by hand from the started intent so that
        // the controller can pause and resume it later.
        ActivityController<PayOnlineActivity_> c = Robolectric.buildActivity(PayOnlineActivity_.class, nextStarted(hub)).setup();
        PayOnlineActivity_ pays = c.get();
        shows(pays, code);
        // a start date picked is kept on the return from an order
        pays.findViewById(R.id.ob_pay_sarttime).performClick();
        DatePickerDialog start = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The DatePicker's month is zero-based, so `(2024, 1, 1)` is 1 February 2024.
        start.updateDate(2024, 1, 1);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the date listener before the field is
        // read.
        ShadowLooper.idleMainLooper();
        Object picked = field(pays, "sartTime");
        PayOnlineDetailsActivity_ pay = openRow(pays, code, PayOnlineDetailsActivity_.class);
        assertEquals("李四", shown(pay, R.id.tv_name));
        assertEquals(now, shown(pay, R.id.tv_pay_time));
        // Pausing and resuming the list stands for the return from the details screen; `sartTime`
        // must come back unchanged.
        c.pause().resume();
        assertEquals(picked, field(pays, "sartTime"));
        // the invoice requests open on the last month's payments and requests; the 2024 one shows once the dates reach it
        final TicketListActivity_ tickets = click(hub, R.id.text_invoice_issuing, TicketListActivity_.class);
        // The absence check below only counts once the flag `show_ll_sousuo` has turned false, so
        // the test waits for that first.
        waitFor(() -> !(Boolean) field(tickets, "show_ll_sousuo"));
        assertEquals(0, find(tickets, "P20240212001").size());
        ((TitleBar) tickets.findViewById(R.id.title_bar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        // Both the pay start date and the request start date are moved back to 1 February 2024 so
        // the 2024 request falls inside the range.
        for (int bar : new int[]{R.id.ob_ticket_paystarttime, R.id.ob_ticket_revstarttime}) {
            tickets.findViewById(bar).performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(2024, 1, 1);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        tickets.findViewById(R.id.btn_search).performClick();
        TicketListDetailsActivity_ ticket = openRow(tickets, "P20240212001", TicketListDetailsActivity_.class);
        assertEquals("李四", shown(ticket, R.id.tv_ticket_realname));
        assertEquals("示例科技有限公司", shown(ticket, R.id.tv_ticket_company));
        // filtered on issued invoices, the request (applied for, not issued) is left out
        tickets.findViewById(R.id.ob_open_status).performClick();
        // Picks entry 3 of the open-status chooser, the issued-invoice filter that leaves out the
        // request, which is applied for but not issued.
        pick(3);
        tickets.findViewById(R.id.btn_search).performClick();
        // Success is the list's total counter reading "0".
        waitFor(() -> "0".equals(((TextView) field(tickets, "tv_total_counter")).getText().toString()));
    }

    /** Member companies, with a row opening the company's details. */
    @Test
    public void memberCompanies() {
        CompanyListActivity_ list = click(MeHubTest.hub(), R.id.text_my_unit, CompanyListActivity_.class);
        CompanyListDatailsActivity_ details = openRow(list, "示例科技有限公司", CompanyListDatailsActivity_.class);
        assertEquals("company1", shown(details, R.id.tv_login_name));
        assertEquals("91110000MA0000001X", shown(details, R.id.tv_company_orgcode));
    }
}
