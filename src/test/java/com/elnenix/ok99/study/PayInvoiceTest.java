/*
 * Drives the pay records and invoice screens against the signs and invtemps data. Rows are found
 * by class Id through tapClass and opened into the apply form. The form gets a template from a
 * picker whose result is handed back by hand. Wheel dialogs are confirmed through pick and
 * pickWheel0, which idle the main looper so the dialog exists before its views are used. The tests
 * cover paying for an unpaid class, the filter, applying for and modifying an electronic invoice,
 * a paper invoice that needs a photo, and adding and editing a template with its region.
 */
package com.elnenix.ok99.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.invoice.InvoiceTcetemplateActivity_;
import com.elnenix.ok99.ui.activity.invoice.ModifyEditInvoiceTcetemplateActivity;
import com.elnenix.ok99.ui.activity.invoice.ModifyEditInvoiceTcetemplateActivity_;
import com.elnenix.ok99.ui.activity.invoice.PayInvoiceActivity_;
import com.elnenix.ok99.ui.activity.invoice.SelectInvoiceTcetemplateActivity_;
import com.elnenix.ok99.ui.activity.study.PayInfoActivity_;
import com.elnenix.ok99.ui.bean.PayInvoiceBean;
import com.elnenix.ok99.ui.view.widget.TitleBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay records and invoice applications; adding and editing an invoice template. */
public class PayInvoiceTest extends StudyTest {

    private static void tapClass(RecyclerView rv, final long classId) {
        // The PayInvoiceBean whose ClassId matches decides the row, and its invoice layout is
        // tapped.
        tap(rv, row(rv, new Item() {
            @Override
            public boolean is(Object item) {
                return ((PayInvoiceBean) item).ClassId == classId;
            }
        }), R.id.layout_invoice);
    }

    private static void chooseTemplate(Activity apply) {
        apply.findViewById(R.id.layout_select_template).performClick();
        // The picker is built from the intent that was started for a result, because nothing
        // carries the result between these activities without help.
        Intent select = shadowOf(apply).getNextStartedActivityForResult().intent;
        SelectInvoiceTcetemplateActivity_ picker = start(select);
        // The first template is chosen, then confirmed with the positive view.
        tap(list(picker, 1), 0, 0);
        picker.findViewById(R.id.view_positive).performClick();
        // receiveResult feeds the picker's result intent back to the apply form, as the finished
        // picker would.
        shadowOf(apply).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static void edit(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void pick(int position) {
        // Idling first lets the wheel dialog show; without it, getLatestDialog could return the
        // filter dialog itself.
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelPicker) d.findViewById(R.id.wheel_picker)).setSelectedItemPosition(position);
        d.findViewById(R.id.dialog_view_positive).performClick();
    }

    @Test
    public void applyAndModifyInvoice() {
        login();
        // Class 1 is signed as paid; the online class is signed with 0 in the same place, leaving
        // it unpaid.
        JsonObject paid = sign(1, 1, 0);
        long unpaidClass = id(onlineClass());
        sign(unpaidClass, 0, 0);
        invoiceTemplate("甲公司", true);
        PayInvoiceActivity_ records = Robolectric.buildActivity(PayInvoiceActivity_.class).setup().get();
        RecyclerView rv = list(records, 2);

        // unpaid: pay for the class
        tapClass(rv, unpaidClass);
        Intent pay = nextStarted(records);
        assertEquals(PayInfoActivity_.class.getName(), pay.getComponent().getClassName());
        // ClassId goes to the pay screen as a string extra.
        assertEquals(String.valueOf(unpaidClass), pay.getStringExtra("ClassId"));

        // the filter: paid, no invoice asked for
        ((TitleBar) records.findViewById(R.id.title_bar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ob_select_option1).performClick();
        pick(2);
        d.findViewById(R.id.ob_select_option2).performClick();
        pick(1);
        d.findViewById(R.id.dialog_btn_submit).performClick();
        // The old rows are cleared so that list(records, 1) waits for the filtered reload rather
        // than seeing the two rows already there.
        records.mQuickAdapter.getData().clear();
        list(records, 1);
        assertEquals(1, records.mQuickAdapter.getData().size());

        // apply with a template
        tapClass(rv, 1);
        final ModifyEditInvoiceTcetemplateActivity_ apply = next(records, ModifyEditInvoiceTcetemplateActivity_.class);
        chooseTemplate(apply);
        assertEquals("甲公司", text(apply, R.id.select_invoice_head_tv));
        // The recipient address is filled from the chosen template.
        assertEquals("北京市朝阳区收件路9号", text(apply, R.id.recipient_address_et));

        // The first commit has no way of receiving the invoice picked, so it only shows the
        // choose_way_get toast.
        apply.findViewById(R.id.commit_tv).performClick();
        toast(apply.getString(R.string.choose_way_get));
        ((RadioButton) apply.findViewById(R.id.post_type_radiobutton1)).setChecked(true);
        ((RadioButton) apply.findViewById(R.id.t_type_radiobutton1)).setChecked(true);
        ((RadioButton) apply.findViewById(R.id.identity_radiobutton1)).setChecked(true);
        apply.findViewById(R.id.commit_tv).performClick();
        toast(apply.getString(R.string.apply_identity_success));
        assertTrue(apply.isFinishing());
        JsonObject s = db().one("signs", "Id", id(paid));
        // Applying sets IsOpen to 1 and copies the template's title and address into the sign.
        assertEquals(1, s.get("IsOpen").getAsInt());
        assertEquals("甲公司", str(s, "InvTitle"));
        assertEquals("北京市朝阳区收件路9号", str(s, "InvAddress"));

        // asked for, not yet issued: modify the application
        records = Robolectric.buildActivity(PayInvoiceActivity_.class).setup().get();
        rv = list(records, 2);
        tapClass(rv, 1);
        final ModifyEditInvoiceTcetemplateActivity_ modify = next(records, ModifyEditInvoiceTcetemplateActivity_.class);
        // The form is filled from the saved application after loading, hence the wait on the
        // title.
        waitFor(() -> text(modify, R.id.invoice_head_et).equals("甲公司"));
        assertTrue(((RadioButton) modify.findViewById(R.id.identity_radiobutton1)).isChecked());
        edit(modify, R.id.invoice_head_et, "乙公司");
        modify.findViewById(R.id.commit_tv).performClick();
        waitFor(modify::isFinishing);
        assertEquals("乙公司", str(db().one("signs", "Id", id(paid)), "InvTitle"));
    }

    @Test
    public void paperInvoiceNeedsPhoto() {
        login();
        JsonObject paper = onlineClass();
        // InvType 2 on the class leads to the paper form, where the first type option is hidden.
        db().set("classes", id(paper), "InvType", 2);
        JsonObject paid = sign(id(paper), 1, 0);
        invoiceTemplate("戊公司", true);
        picture();
        PayInvoiceActivity_ records = Robolectric.buildActivity(PayInvoiceActivity_.class).setup().get();
        tapClass(list(records, 1), id(paper));
        final ModifyEditInvoiceTcetemplateActivity_ apply = next(records, ModifyEditInvoiceTcetemplateActivity_.class);
        waitFor(() -> apply.findViewById(R.id.t_type_radiobutton1).getVisibility() == android.view.View.GONE);
        chooseTemplate(apply);
        // Without a photo the commit stops at the select-photo toast.
        apply.findViewById(R.id.commit_tv).performClick();
        toast(apply.getString(R.string.user_info_select_photo));

        apply.findViewById(R.id.iv_account_avatar).performClick();
        // The photo is taken through the first picker action, and mPhotoInfo, read by reflection,
        // is set once it arrives.
        pickAction(1);
        waitFor(() -> field(apply, ModifyEditInvoiceTcetemplateActivity.class, "mPhotoInfo") != null);
        ((RadioButton) apply.findViewById(R.id.post_type_radiobutton1)).setChecked(true);
        ((RadioButton) apply.findViewById(R.id.t_type_radiobutton2)).setChecked(true);
        ((RadioButton) apply.findViewById(R.id.identity_radiobutton2)).setChecked(true);
        apply.findViewById(R.id.commit_tv).performClick();
        waitFor(apply::isFinishing);
        JsonObject s = db().one("signs", "Id", id(paid));
        // The second type and identity buttons give InvType 2 and PayIdentity 2, and InvCert holds
        // the uploaded photo's path.
        assertEquals(2, s.get("InvType").getAsInt());
        assertEquals(2, s.get("PayIdentity").getAsInt());
        assertTrue(str(s, "InvCert").contains("/files/"));
    }

    @Test
    public void addAndEditTemplate() {
        login();
        InvoiceTcetemplateActivity_ templates = Robolectric.buildActivity(InvoiceTcetemplateActivity_.class).setup().get();
        templates.findViewById(R.id.add_Invoice_tv).performClick();
        ModifyEditInvoiceTcetemplateActivity_ add = next(templates, ModifyEditInvoiceTcetemplateActivity_.class);
        // An empty form stops at the title hint.
        add.findViewById(R.id.commit_tv).performClick();
        toast(add.getString(R.string.invoice_title_hind));
        edit(add, R.id.invoice_head_et, "丙公司");
        edit(add, R.id.taxpayers_num_et, "91110000MA0000009X");
        edit(add, R.id.address_phone_er, "北京市朝阳区1号 010-12345678");
        edit(add, R.id.bank_er, "工行 6222000011112222");
        edit(add, R.id.recipient_et, "李四");
        edit(add, R.id.recipient_address_et, "北京市东城区收件路3号");
        edit(add, R.id.zip_code_et, "100010");
        edit(add, R.id.recipient_phone_et, "13800000011");
        edit(add, R.id.recipient_standby_phone_et, "13800000012");
        edit(add, R.id.fixed_telephone_et, "010-87654321");
        edit(add, R.id.contact_et, "李四");
        // With every text field filled, the missing region still stops the commit.
        add.findViewById(R.id.commit_tv).performClick();
        toast(add.getString(R.string.invoice_Recive_city));
        // Province, city and county are each confirmed at the wheel's current item; the city wheel
        // opens from its text view, the others from their layouts.
        add.findViewById(R.id.layout_recipient_province).performClick();
        pickWheel0();
        add.findViewById(R.id.recipient_city_tv).performClick();
        pickWheel0();
        add.findViewById(R.id.layout_recipient_county).performClick();
        pickWheel0();
        assertEquals("东城区", text(add, R.id.recipient_county_tv));
        add.findViewById(R.id.commit_tv).performClick();
        toast(add.getString(R.string.create_template_success));
        JsonObject t = db().one("invtemps", "UserId", meId(), "Title", "丙公司");
        // The first items stored as region are CityId 1 and DistrictId 101.
        assertEquals(1, t.get("CityId").getAsInt());
        assertEquals(101, t.get("DistrictId").getAsInt());
        assertEquals("北京市东城区收件路3号", str(t, "Address"));

        // edit it: the form comes filled, region included
        templates = Robolectric.buildActivity(InvoiceTcetemplateActivity_.class).setup().get();
        // The one template is edited from row 0, and the form opens filled in.
        tap(list(templates, 1), 0, R.id.edit_tv);
        ModifyEditInvoiceTcetemplateActivity_ modify = next(templates, ModifyEditInvoiceTcetemplateActivity_.class);
        assertEquals("北京市东城区收件路3号", text(modify, R.id.recipient_address_et));
        assertEquals("东城区", text(modify, R.id.recipient_county_tv));
        edit(modify, R.id.invoice_head_et, "丁公司");
        modify.findViewById(R.id.commit_tv).performClick();
        toast(modify.getString(R.string.modify_template_success));
        assertEquals("丁公司", str(db().one("invtemps", "Id", id(t)), "Title"));
    }

    private static void pickWheel0() {
        // Idling before the click lets the dialog show, and idling after it lets the choice reach
        // the form before the next wheel opens.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_view_positive).performClick();
        ShadowLooper.idleMainLooper();
    }
}
