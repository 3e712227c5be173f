/*
 * Drives the company's invoice-template screens and checks both the toasts the form shows and the
 * records the store keeps in "invtemps". templates() logs in as a company and opens the template
 * list from the hub. fillForm fills every text field of the form. addEditDefaultDelete takes one
 * template through its whole life in order: create, edit, clear the default flag, delete. Each
 * step reuses the record the step before it left.
 */
package com.elnenix.ok99.company;

import android.content.Intent;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.company.InvoiceTcetemplateCompany_;
import com.elnenix.ok99.ui.activity.company.ModifyEditInvoiceTcetemplateCompany_;
import com.elnenix.ok99.ui.activity.company.My_Core_CompanyActivity_;
import com.elnenix.ok99.ui.bean.local.InvoiceTcetemplateBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The company's invoice templates: add, edit, set default, delete. */
public class CompanyInvoiceTest extends CompanySupport {

    /**
     * Each call logs in again and builds a new hub, so the returned list always loads its first
     * page fresh from the store.
     */
    private static InvoiceTcetemplateCompany_ templates(String company) {
        companyHome(company);
        My_Core_CompanyActivity_ hub = start(new Intent(RuntimeEnvironment.getApplication(), My_Core_CompanyActivity_.class));
        return clickOpen(hub, R.id.text_invoice_template);
    }

    /** Fills the form up to the recipient's address, which is picked in three wheels. */
    private static void fillForm(ModifyEditInvoiceTcetemplateCompany_ form, String title) {
        type(form, R.id.invoice_head_et, title);
        type(form, R.id.taxpayers_num_et, "91110000MA0001");
        type(form, R.id.address_phone_er, "北京路1号 010-5555");
        type(form, R.id.bank_er, "工行 6222000011112222");
        type(form, R.id.recipient_et, "赵收");
        type(form, R.id.recipient_address_et, "长安街8号");
        type(form, R.id.zip_code_et, "100000");
        type(form, R.id.recipient_phone_et, "13800008801");
        type(form, R.id.recipient_standby_phone_et, "13800008802");
        type(form, R.id.contact_et, "赵联系");
    }

    @Test
    public void addEditDefaultDelete() {
        String name = newCompany("cinv1");
        long company = idOf(name);
        InvoiceTcetemplateCompany_ list = templates(name);
        rowsShown(list, 0);
        ModifyEditInvoiceTcetemplateCompany_ add = clickOpen(list, R.id.add_Invoice_tv);
        fillForm(add, "甲公司");
        // All text fields are filled but no province or city has been picked yet, so the form
        // stops at the city check.
        add.findViewById(R.id.commit_tv).performClick();
        assertEquals(add.getString(R.string.invoice_Recive_city), toast());
        // Province and city are each set to wheel entry 0; the county is still empty, so the next
        // submit stops at the county check.
        add.findViewById(R.id.layout_recipient_province).performClick();
        pick(0);
        add.findViewById(R.id.recipient_city_tv).performClick();
        pick(0);
        add.findViewById(R.id.commit_tv).performClick();
        assertEquals(add.getString(R.string.invoice_Recive_county), toast());
        add.findViewById(R.id.layout_recipient_county).performClick();
        pick(0);
        add.findViewById(R.id.commit_tv).performClick();
        // Once the address is complete, the form asks for the fixed telephone next.
        assertEquals(add.getString(R.string.invoice_Telephone_hind), toast());
        type(add, R.id.fixed_telephone_et, "010-88886666");
        add.findViewById(R.id.commit_tv).performClick();
        // The commit goes to the server asynchronously, so the record is read only after the
        // screen has finished.
        waitFor(add::isFinishing);
        // UserId ties the template to the company, so the company's Id finds it.
        JsonObject t = row("invtemps", "UserId", company);
        assertEquals("甲公司", t.get("Title").getAsString());
        assertEquals("长安街8号", t.get("Address").getAsString());

        list = templates(name);
        InvoiceTcetemplateBean shown = rowsShown(list, 1).get(0);
        assertEquals("甲公司", shown.getTitle());
        // The edit button starts the form already filled, which the recipient address proves.
        tapRow(list, 0, R.id.edit_tv);
        ModifyEditInvoiceTcetemplateCompany_ edit = start(nextStarted(list));
        assertEquals("长安街8号", text(edit, R.id.recipient_address_et));
        type(edit, R.id.invoice_head_et, "乙公司");
        edit.findViewById(R.id.commit_tv).performClick();
        waitFor(edit::isFinishing);
        // The record is looked up again by its own Id, so the check shows the edit changed the
        // same template rather than adding a second one.
        t = row("invtemps", "Id", t.get("Id").getAsLong());
        assertEquals("乙公司", t.get("Title").getAsString());
        assertEquals("长安街8号", t.get("Address").getAsString());

        final long id = t.get("Id").getAsLong();
        list = templates(name);
        // The company's only template is shown as default, so tapping set-default turns the flag
        // off rather than on.
        assertTrue(rowsShown(list, 1).get(0).isDefault());
        tapRow(list, 0, R.id.layout_set_default);
        waitFor(() -> !row("invtemps", "Id", id).get("IsDefault").getAsBoolean());
        tapRow(list, 0, R.id.delete_tv);
        // Delete asks for confirmation in a dialog before anything is removed.
        clickText("确定");
        // list was reassigned above, so the lambda needs an effectively final copy.
        final InvoiceTcetemplateCompany_ shownList = list;
        waitFor(() -> shownList.mQuickAdapter.getData().isEmpty());
        // The list empties first, then the store is checked to hold no template for this company.
        assertTrue(rows("invtemps", "UserId", company).isEmpty());
    }

    /** The form checks the title first, then each field in turn, and a mobile number's form. */
    @Test
    public void formChecksFields() {
        InvoiceTcetemplateCompany_ list = templates(newCompany("cinv2"));
        ModifyEditInvoiceTcetemplateCompany_ add = clickOpen(list, R.id.add_Invoice_tv);
        add.findViewById(R.id.commit_tv).performClick();
        assertEquals(add.getString(R.string.invoice_title_hind), toast());
        fillForm(add, "丙公司");
        // Only the mobile number is made invalid, so its format check is the one that fails; no
        // request is sent and the screen stays open.
        type(add, R.id.recipient_phone_et, "12345");
        add.findViewById(R.id.commit_tv).performClick();
        assertEquals(add.getString(R.string.hint_mobile_error), toast());
        assertFalse(add.isFinishing());
    }

    private static void clickText(String text) {
        // The tap posts the dialog to the looper, so idling first makes getLatestDialog return it.
        ShadowLooper.idleMainLooper();
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        v.performClick();
    }

}
