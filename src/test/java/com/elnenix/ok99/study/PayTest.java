/*
 * Drives one student's unpaid sign-up for class 1 through the pay screen and checks each way of
 * paying against the store. It logs in, adds the sign-up row directly, opens my classes and taps
 * the pay button on the class-1 row. It then switches between the radio buttons of one
 * PayInfoActivity_ instance, so the steps depend on their order. The online step relies on the
 * first choice being checked by default. The bank transfer comes last because a successful submit
 * finishes the screen.
 */
package com.elnenix.ok99.study;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.study.ClassInfoActivity_;
import com.elnenix.ok99.ui.activity.study.MyClassActivity_;
import com.elnenix.ok99.ui.activity.study.PayInfoActivity_;
import com.elnenix.ok99.ui.bean.UserClass;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pay for a class, online (the payment stand-in answers unpaid), by bank transfer, on site. */
public class PayTest extends StudyTest {

    @Test
    public void payOnlineBankAndOnSite() {
        login();
        JsonObject sign = sign(1, 0, 0);
        picture();
        MyClassActivity_ mine = Robolectric.buildActivity(MyClassActivity_.class).setup().get();
        RecyclerView rv = list(mine, 1);
        tap(rv, row(rv, new Item() {
            @Override
            public boolean is(Object item) {
                return ((UserClass) item).getClassId() == 1;
            }
        }), R.id.layout_pay_and_select_pay);
        final PayInfoActivity_ pay = next(mine, PayInfoActivity_.class);
        // The online choice is checked only once the screen has loaded, and the online step below
        // submits with it.
        waitFor(() -> ((RadioButton) pay.findViewById(R.id.pay_type_radiobutton1)).isChecked());
        assertEquals("前往支付", text(pay, R.id.btn_submit));

        // the class row opens the class with its details
        pay.findViewById(R.id.ob_pay_info_class_name).performClick();
        assertEquals("专业:安全员证", text(next(pay, ClassInfoActivity_.class), R.id.typenamelist_tv));

        // online: the order is made, Alipay's stand-in pays nothing
        int orders = db().count("orders", "UserId", meId());
        pay.findViewById(R.id.btn_submit).performClick();
        toast("支付宝支付已取消");
        assertEquals(orders + 1, db().count("orders", "UserId", meId(), "ClassId", 1, "Status", 0));
        // The cancelled payment leaves the sign-up row unpaid.
        assertEquals(0, db().one("signs", "Id", sign.get("Id")).get("IsPay").getAsInt());

        // on site: information only
        ((RadioButton) pay.findViewById(R.id.pay_type_radiobutton3)).setChecked(true);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layout_onsite).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.btn_submit).getVisibility());

        // bank transfer: no receipt picture yet, then the whole form
        ((RadioButton) pay.findViewById(R.id.pay_type_radiobutton2)).setChecked(true);
        pay.findViewById(R.id.btn_submit).performClick();
        // The transfer is refused first for the missing picture, and the account, date and picture
        // are then filled in.
        toast("请选择照片");
        ((EditText) pay.findViewById(R.id.bank_account_et)).setText("张三 6222000011112222");
        pay.findViewById(R.id.pay_time).performClick();
        // The date dialog is confirmed as shown, so PayTime is expected to be today's date below.
        confirmDialog();
        pay.findViewById(R.id.bank_img_et).performClick();
        pickAction(1);
        // The picture's name appears only after the picker's result has been posted to the main
        // looper, so the submit waits for it.
        waitFor(() -> !text(pay, R.id.bank_img_et).isEmpty());
        pay.findViewById(R.id.btn_submit).performClick();
        toast("银行转账提交成功");
        JsonObject bank = db().one("bankpays", "UserId", meId(), "ClassId", 1);
        assertEquals("张三 6222000011112222", str(bank, "PayName"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), str(bank, "PayTime"));
        assertTrue(str(bank, "PayVoucher").contains("/files/"));
        // A successful transfer closes the pay screen, which is why this step comes last.
        assertTrue(pay.isFinishing());
    }
}
