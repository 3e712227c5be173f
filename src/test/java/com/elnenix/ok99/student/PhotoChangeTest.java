/*
 * A newly created student applies for a photo change and then reads the application. Submit is
 * pressed between steps so the missing-photo toasts appear in order, avatar first and then
 * certificate. After the submit the store must hold one application with uploaded avatar and
 * certificate paths, an empty ImgSc, and two files for the user. The reopened list must show it as
 * waiting.
 */
package com.elnenix.ok99.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.WatchPhotoActivity_;
import com.elnenix.ok99.ui.activity.user.PhoteModifyActivity_;
import com.elnenix.ok99.ui.activity.user.PhoteModifyDesActivity_;
import com.elnenix.ok99.ui.activity.user.PhoteModifyListActivity_;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The student applies for a photo change (avatar and certificate) and reads the application. */
public class PhotoChangeTest extends Students {

    @Test
    public void applyForPhotoChange() {
        add("users", "{'UserName':'stu_c13','Password':'123456','UserType':1,'TrainId':1,'RealName':'周九','Mobile':'13900000051'}");
        login("stu_c13");
        long me = store().one("users", "UserName", "stu_c13").get("Id").getAsLong();
        PhoteModifyListActivity_ list = open(PhoteModifyListActivity_.class, new Intent(RuntimeEnvironment.getApplication(), PhoteModifyListActivity_.class));
        list.findViewById(R.id.my_apply_tv).performClick();
        PhoteModifyActivity_ apply = follow(list, PhoteModifyActivity_.class);
        apply.findViewById(R.id.btn_submit).performClick();
        waitToast(apply.getString(R.string.phote_modify_select_avatar_hint));
        // The path is read before picking so the avatar name field can be matched against it.
        String photo = picture().getPath();
        apply.findViewById(R.id.layout_photo_avatar).performClick();
        pickAction(1);
        assertEquals(photo, text(apply, R.id.tv_photo_avatar_name));
        apply.findViewById(R.id.btn_submit).performClick();
        waitToast(apply.getString(R.string.phote_modify_select_cer_hint));
        // The certificate slot is tapped twice: action 1 picks the photo, then action 2 on the
        // filled slot opens a preview that shows one of one.
        apply.findViewById(R.id.layout_photo_cer).performClick();
        pickAction(1);
        apply.findViewById(R.id.layout_photo_cer).performClick();
        pickAction(2);
        WatchPhotoActivity_ local = follow(apply, WatchPhotoActivity_.class);
        assertEquals("1/1", text(local, R.id.tv_watch_photo_index));
        type(apply, R.id.cet_photo_remark, "换新照片");
        assertEquals("申请已提交", clickForAnswer(apply.findViewById(R.id.btn_submit)));
        assertTrue(apply.isFinishing());
        Object app = store().one("avatarapps", "UserId", me);
        assertTrue(field(app, "ImgAvator").contains("/files/"));
        assertTrue(field(app, "ImgCert").contains("/files/"));
        assertEquals("", field(app, "ImgSc"));
        // Two files are stored under the user name, one for each picked photo.
        assertEquals(2, store().count("files", "UserName", "stu_c13"));

        PhoteModifyListActivity_ again = open(PhoteModifyListActivity_.class, new Intent(RuntimeEnvironment.getApplication(), PhoteModifyListActivity_.class));
        RecyclerView rv = list(again);
        waitRows(rv, 1);
        tap(rv, 0, 0);
        PhoteModifyDesActivity_ des = follow(again, PhoteModifyDesActivity_.class);
        assertEquals(des.getString(R.string.phote_modify_wait), text(des, R.id.tv_photo_modify_result));
        assertEquals("换新照片", text(des, R.id.tv_photo_modify_remark));
        des.findViewById(R.id.layout_watch_photo_cert).performClick();
        WatchPhotoActivity_ watch = follow(des, WatchPhotoActivity_.class);
        assertEquals("1/1", text(watch, R.id.tv_watch_photo_index));
        // The preview receives the stored certificate path as the first watch_photo extra.
        assertEquals(field(app, "ImgCert"), watch.getIntent().getStringArrayExtra("watch_photo")[0]);
    }
}
