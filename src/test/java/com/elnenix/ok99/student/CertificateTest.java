/*
 * Adds a certificate for a newly created student through the edit screen, then edits it from the
 * list. Submit is pressed after each group of fields so every required-field toast is seen in
 * order. The city picker must refuse to open before a province is chosen. The edit must change the
 * same cert row, and the count must stay at one.
 */
package com.elnenix.ok99.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.user.UserInfoCerActivity_;
import com.elnenix.ok99.ui.activity.user.UserInfoCerEditActivity_;
import com.elnenix.ok99.ui.bean.UserCer;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The student adds a certificate, then edits it from the list. */
public class CertificateTest extends Students {

    @Test
    public void addAndEditCertificate() {
        add("users", "{'UserName':'stu_c12','Password':'123456','UserType':1,'TrainId':1,'RealName':'孙八','Mobile':'13900000041'}");
        login("stu_c12");
        // The student's Id is the key of the certs lookups below.
        long me = store().one("users", "UserName", "stu_c12").get("Id").getAsLong();
        UserInfoCerActivity_ certs = open(UserInfoCerActivity_.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoCerActivity_.class));
        certs.findViewById(R.id.btn_add_cer).performClick();
        UserInfoCerEditActivity_ add = follow(certs, UserInfoCerEditActivity_.class);
        add.findViewById(R.id.btn_submit).performClick();
        waitToast(add.getString(R.string.user_info_cer_info1_hint));
        // Option 1 of the major picker is what the store later shows as TypeName. Both date
        // dialogs are confirmed with the dates they open on.
        add.findViewById(R.id.ob_user_major).performClick();
        pick(1);
        type(add, R.id.cet_cer_no, "TZ-2024-001");
        add.findViewById(R.id.ob_user_choice_start_date).performClick();
        confirmDialog();
        add.findViewById(R.id.ob_user_choice_end_date).performClick();
        confirmDialog();
        type(add, R.id.cet_cer_company, "北京市应急管理局");
        type(add, R.id.cet_cer_company_address, "北京市东城区");
        add.findViewById(R.id.btn_submit).performClick();
        // With everything filled except province and city, submit answers with the info7 hint.
        waitToast(add.getString(R.string.user_info_cer_info7_hint));
        // Opening the city picker before a province is chosen shows a hint instead of a picker.
        add.findViewById(R.id.ob_user_city).performClick();
        waitToast(add.getString(R.string.hint_choice_province_first));
        add.findViewById(R.id.ob_user_province).performClick();
        pick(0);
        add.findViewById(R.id.ob_user_city).performClick();
        pick(0);
        add.findViewById(R.id.btn_submit).performClick();
        waitFor(add::isFinishing);
        assertEquals(1, store().count("certs", "StudentId", me));
        Object cert = store().one("certs", "StudentId", me);
        assertEquals("TZ-2024-001", field(cert, "CertNo"));
        assertEquals("特种作业操作证", field(cert, "TypeName"));

        UserInfoCerActivity_ list = open(UserInfoCerActivity_.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoCerActivity_.class));
        RecyclerView rv = list(list);
        waitRows(rv, 1);
        // The first row's bean carries the number that was just saved.
        assertEquals("TZ-2024-001", ((UserCer) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getCertNo());
        tap(rv, 0, 0);
        UserInfoCerEditActivity_ edit = follow(list, UserInfoCerEditActivity_.class);
        assertEquals("北京市应急管理局", text(edit, R.id.cet_cer_company));
        edit.findViewById(R.id.btn_submit).performClick();
        // Submitting the edit unchanged is answered with the input hint.
        waitToast(edit.getString(R.string.hint_input_info));
        type(edit, R.id.cet_cer_company, "北京市安监局");
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor(edit::isFinishing);
        // These asserts read the object fetched before the edit and expect the new company, so the
        // edit updated that same record. The count of one shows nothing was added.
        assertEquals("北京市安监局", field(cert, "CertCompany"));
        assertEquals("TZ-2024-001", field(cert, "CertNo"));
        assertEquals(1, store().count("certs", "StudentId", me));
    }
}
