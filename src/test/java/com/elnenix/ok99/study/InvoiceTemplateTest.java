/*
 * Checks the invoice template list against invtemps. Two templates are seeded, the first as
 * default, and the default row offers to cancel while the other offers to set. Setting the second
 * as default clears the first one's flag, so only one stays default. Deleting the first through
 * the confirm dialog removes its row and leaves the second on top, as the user's only template.
 */
package com.elnenix.ok99.study;

import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.invoice.InvoiceTcetemplateActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Invoice templates: the list, the default one, deleting. */
public class InvoiceTemplateTest extends StudyTest {

    @Test
    public void listDefaultAndDelete() {
        login();
        JsonObject a = invoiceTemplate("甲公司", true);
        JsonObject b = invoiceTemplate("乙公司", false);
        InvoiceTcetemplateActivity_ screen = Robolectric.buildActivity(InvoiceTcetemplateActivity_.class).setup().get();
        RecyclerView rv = list(screen, 2);
        assertEquals("甲公司", rowText(rv, 0, R.id.invoice_head_tv));
        assertEquals("取消设置", rowText(rv, 0, R.id.set_default_tv));
        assertEquals("设置默认", rowText(rv, 1, R.id.set_default_tv));

        // Setting row 1 as default must also clear row 0's flag in invtemps.
        tap(rv, 1, R.id.layout_set_default);
        waitFor(() -> db().one("invtemps", "Id", id(b)).get("IsDefault").getAsBoolean());
        assertFalse(db().one("invtemps", "Id", id(a)).get("IsDefault").getAsBoolean());
        // The row's text changes only after the list reloads, hence the wait.
        waitFor(() -> rowText(rv, 1, R.id.set_default_tv).equals("取消设置"));

        // The delete needs the dialog's positive button before anything is sent.
        tap(rv, 0, R.id.delete_tv);
        clickDialogText(screen.getString(R.string.positive));
        toast("删除成功");
        assertNull(db().one("invtemps", "Id", id(a)));
        waitFor(() -> rowText(rv, 0, R.id.invoice_head_tv).equals("乙公司"));
        assertTrue(db().count("invtemps", "UserId", meId()) == 1);
    }
}
