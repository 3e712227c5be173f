/*
 * Logs in as company1, chooses institution 1 and checks the company home page against the seeded
 * institution data. It also checks the to-do count against one computed from the binds table.
 */
package com.elnenix.ok99.company;

import android.content.Intent;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.ui.activity.company.MainCompanyActivity_;
import com.elnenix.ok99.ui.activity.user.SelectInstitutionsActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class CompanyHomeTest extends CompanySupport {

    /** A company logs in, picks its institution and sees that institution's home page. */
    @Test
    public void companyHomeShowsInstitution() {
        Intent next = logIn(COMPANY, "company1");
        // Login does not go straight home; it routes through institution choice and passes the
        // target screen's name in the "class" extra.
        assertEquals(SelectInstitutionsActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("MainCompanyActivity", next.getStringExtra("class"));
        assertEquals("company1", AccountManager.getInstance().getUserName());
        assertEquals(4, AccountManager.getInstance().getUserType());
        chooseTrain(1);

        final MainCompanyActivity_ home = Robolectric.buildActivity(MainCompanyActivity_.class).setup().get();
        // Home content loads asynchronously. The test waits until the title, the recommended
        // class, the linear_tsv section and the backlog have all arrived before asserting.
        waitFor(() -> text(home, R.id.text_title).equals("示例安全培训中心")
                && !text(home, R.id.text_name).isEmpty() && home.findViewById(R.id.linear_tsv).getVisibility() == View.VISIBLE
                && AccountManager.getInstance().getUserBackLog() != null);
        assertEquals("王管理", text(home, R.id.contact));
        assertEquals("010-11112222", text(home, R.id.telephone));
        assertEquals("北京市东城区3号", text(home, R.id.mechanism));
        assertEquals("面向企业的安全生产培训。", text(home, R.id.stuloginremark));
        // The recommended class: the last hot class of the institution.
        assertEquals("特种作业人员培训班", text(home, R.id.text_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.auto).getVisibility());
        // The to-do counts: the bind requests students sent to this company and it has not handled.
        int pending = rows("binds", "CompanyId", 4, "Status", 0, "ReciveType", 2).size();
        assertEquals(pending, AccountManager.getInstance().getUserBackLog().getNobind());
    }
}
