package com.elnenix.ok99.account;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.Login_WX_Activity_;
import com.elnenix.ok99.ui.activity.User_Unbind_WxActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.User_Unbind_QYWX_Fragment_;
import com.elnenix.ok99.ui.activity.institution.chat.User_Unbind_WX_Fragment_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Asking for a WeChat or WeCom unbinding, with a photo taken by the camera. */
public class UnbindTest extends AccountTest {

    /** The WeChat log-in screen's "unbind" entry opens the form; each tab sends its own type. */
    private static View form(Class<?> page) {
        // Each call builds a new log-in screen and a new unbind screen, so every form starts
        // empty.
        Login_WX_Activity_ wx = open(Login_WX_Activity_.class);
        click(wx, R.id.wx);
        User_Unbind_WxActivity_ unbind = open(User_Unbind_WxActivity_.class, nextStarted(wx));
        // Both tabs are fragments of the unbind activity, so the wanted tab is picked by its class
        // and not by its position.
        for (Fragment f : unbind.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        // A missing tab fails the test here rather than as a null view later.
        throw new AssertionError("no page " + page);
    }

    private static void fill(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * The toasts are reset first, so the text returned comes from this click alone; it is null if
     * the click shows no toast.
     */
    private static String submit(View form) {
        ShadowToast.reset();
        form.findViewById(R.id.btn_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Takes a photo: the avatar opens the action sheet, its first entry the camera. */
    private static void takePhoto(View form) {
        form.findViewById(R.id.iv_account_avatar).performClick();
        // The action sheet is shown through the main looper, so the looper must be idled before
        // the latest dialog exists.
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = find(d.getWindow().getDecorView());
        // The click goes through performItemClick with a row view built by the adapter, as a real
        // tap would, so the sheet's item listener runs.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // Idling again lets the camera result reach the form before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order; it returns the first ListView it meets, or null when the
     * tree holds none.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void weChatUnbindIsAskedWithPhoto() {
        View form = form(User_Unbind_WX_Fragment_.class);
        fill(form, R.id.cet_username, "student1");
        fill(form, R.id.cet_realname, "张解绑");
        fill(form, R.id.cet_idcode, "110101199001017771");
        fill(form, R.id.edit_number, "13800007771");
        fill(form, R.id.edit_remarks, "换了微信号");
        takePhoto(form);
        // Submitting here does not reset the toasts, because the success toast is awaited later
        // through waitForToast.
        form.findViewById(R.id.btn_submit).performClick();
        // The request is sent in the background, so the test polls the wxunbinds table until the
        // row keyed by the phone number appears.
        waitFor(() -> row("wxunbinds", "Mobile", "13800007771") != null);
        JsonObject asked = row("wxunbinds", "Mobile", "13800007771");
        // The WeChat tab sends type 1, and the WeCom test below expects 4 for the same form.
        assertEquals("1", asked.get("UType").getAsString());
        assertEquals("student1", asked.get("Name").getAsString());
        // As stored, the real name is in UserCode, the ID number in UserName and the account in
        // Name; these asserts pin that mapping down.
        assertEquals("张解绑", asked.get("UserCode").getAsString());
        assertEquals("110101199001017771", asked.get("UserName").getAsString());
        assertEquals("换了微信号", asked.get("Remark").getAsString());
        String url = asked.get("FileUrl").getAsString();
        // The stored photo URL must point at a JPEG and match a row in the files table, which
        // shows the upload finished before the request was saved.
        assertTrue(url, url.endsWith(".jpg"));
        assertNotNull(row("files", "FilePath", url));
        assertEquals("提交解绑申请成功", waitForToast());
    }

    /** The WeCom page checks its fields and the photo in order before anything is sent. */
    @Test
    public void weComUnbindChecksFields() {
        View form = form(User_Unbind_QYWX_Fragment_.class);
        // Each submit fills one more field, so every toast proves the check just before it passed.
        // The order is account, ID number, real name, phone, remarks, then photo.
        assertEquals("账号不能为空", submit(form));
        fill(form, R.id.cet_username, "student1");
        assertEquals("身份证号不能为空", submit(form));
        fill(form, R.id.cet_idcode, "110101199001017772");
        assertEquals("学真实姓名不能为空", submit(form));
        fill(form, R.id.cet_realname, "李解绑");
        assertEquals("手机号码不能为空", submit(form));
        fill(form, R.id.edit_number, "13800007772");
        assertEquals("备注原因不能为空", submit(form));
        fill(form, R.id.edit_remarks, "企业微信换号");
        // The photo check comes last and uses a string resource, not fixed text.
        assertEquals(form.getContext().getString(R.string.user_info_select_photo), submit(form));

        takePhoto(form);
        // With every field valid, an unknown account makes the backend refuse the request.
        fill(form, R.id.cet_username, "nobody-unbind");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("用户不存在"));
        // No file row may exist under the unknown name, so the photo is not stored for a refused
        // request.
        assertTrue(rows("files", "UserName", "nobody-unbind").isEmpty());
        fill(form, R.id.cet_username, "student1");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> row("wxunbinds", "Mobile", "13800007772") != null);
        // Once the account is corrected, the same form is accepted with the WeCom type 4.
        assertEquals("4", row("wxunbinds", "Mobile", "13800007772").get("UType").getAsString());
    }
}
