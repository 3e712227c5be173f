/*
 * Detail screen for one student review record. The record arrives as a serialized
 * StuReviewListBean extra, and initViewData copies its fields into the bound text and image views.
 * The three CR status codes are mapped to string resources, and tapping the last-camera image
 * opens WatchPhotoActivity_ with that image's URL.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.WatchPhotoActivity_;
import com.elnenix.ok99.ui.bean.institution.StuReviewListBean;
import com.elnenix.ok99.ui.view.CircleImageView;
import com.elnenix.ok99.utils.TextViewUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stu_review_list_details)
public class StuReviewListDetailsActivity extends BaseDrawerActivity {
    @ViewById(R.id.civ_student_avatar)
    CircleImageView civ_avatar;
    @ViewById(R.id.tv_student_name)
    TextView tv_student_name;
    @ViewById(R.id.tv_student_realname)
    TextView tv_student_realname;
    @ViewById(R.id.tv_student_sex)
    TextView tv_student_sex;
    @ViewById(R.id.tv_student_company)
    TextView tv_student_company;
    @ViewById(R.id.tv_student_reviewtime)
    TextView tv_student_reviewtime;
    @ViewById(R.id.tv_student_class_name)
    TextView tv_student_class_name;
    @ViewById(R.id.tv_student_cameras)
    TextView tv_student_cameras;
    @ViewById(R.id.tv_student_grade)
    TextView tv_student_grade;
    @ViewById(R.id.tv_student_idcode)
    TextView tv_student_idcode;
    @ViewById(R.id.tv_student_cr1)
    TextView tv_student_cr1;
    @ViewById(R.id.tv_student_cr2)
    TextView tv_student_cr2;
    @ViewById(R.id.tv_student_cr3)
    TextView tv_student_cr3;
    @ViewById(R.id.tv_student_crres1)
    TextView tv_student_crres1;
    @ViewById(R.id.tv_student_crres2)
    TextView tv_student_crres2;
    @ViewById(R.id.tv_student_crres3)
    TextView tv_student_crres3;
    @ViewById(R.id.iv_student_lastcamera)
    ImageView iv_student_lastcamera;

    /**
     * Set in initViewData and read again by onClick, so the image click relies on initViewData
     * having run first.
     */
    StuReviewListBean stuReviewListBean;

    /**
     * Runs after the views are bound. It assumes the launching intent carries the
     * StuReviewListBean extra, since every line below dereferences the bean.
     */
    @AfterViews
    void initViewData() {
        stuReviewListBean = (StuReviewListBean) getIntent().getSerializableExtra("StuReviewListBean");
        // Picasso shows icon_user while the avatar loads, then puts the loaded image into the
        // circular view.
        Picasso.with(this).load(stuReviewListBean.getAvator()).placeholder(R.drawable.icon_user).into(civ_avatar);
        tv_student_name.setText(stuReviewListBean.getStuName());
        tv_student_realname.setText(stuReviewListBean.getRealName());
        tv_student_sex.setText(stuReviewListBean.getSex());
        tv_student_idcode.setText(stuReviewListBean.getIdCode());
        tv_student_company.setText(stuReviewListBean.getCompany());
        tv_student_reviewtime.setText(stuReviewListBean.getReviewTime());
        tv_student_class_name.setText(stuReviewListBean.getClassName());
        // Wrapped in String.valueOf because TextView.setText(int) would treat the count as a
        // string resource id.
        tv_student_cameras.setText(String.valueOf(stuReviewListBean.getCameras()));
        tv_student_grade.setText(stuReviewListBean.getGrade());
        // Each CR code maps 0, 1 and 2 to a string resource. Any other value sets nothing, so the
        // view keeps the text it already had. Example: CR1 = 2 shows user_course_status3.
        if (stuReviewListBean.getCR1() == 0) {
            tv_student_cr1.setText(getString(R.string.phote_modify_wait));
        } else if (stuReviewListBean.getCR1() == 1) {
            tv_student_cr1.setText(getString(R.string.user_course_status2));
        } else if (stuReviewListBean.getCR1() == 2) {
            tv_student_cr1.setText(getString(R.string.user_course_status3));
        }
        if (stuReviewListBean.getCR2() == 0) {
            tv_student_cr2.setText(getString(R.string.phote_modify_wait));
        } else if (stuReviewListBean.getCR2() == 1) {
            tv_student_cr2.setText(getString(R.string.user_course_status2));
        } else if (stuReviewListBean.getCR2() == 2) {
            tv_student_cr2.setText(getString(R.string.user_course_status3));
        }
        if (stuReviewListBean.getCR3() == 0) {
            tv_student_cr3.setText(getString(R.string.phote_modify_wait));
        } else if (stuReviewListBean.getCR3() == 1) {
            tv_student_cr3.setText(getString(R.string.user_course_status2));
        } else if (stuReviewListBean.getCR3() == 2) {
            tv_student_cr3.setText(getString(R.string.user_course_status3));
        }
        // The three result texts go through TextViewUtils.setText instead of calling setText
        // directly.
        TextViewUtils.setText(tv_student_crres1, stuReviewListBean.getCrRes1());
        TextViewUtils.setText(tv_student_crres2, stuReviewListBean.getCrRes2());
        TextViewUtils.setText(tv_student_crres3, stuReviewListBean.getCrRes3());
        // The last camera image loads through the shared ImageLoaderManager, with
        // image_head_default as its default drawable.
        ImageLoaderManager.getInstance().displayImage(this, iv_student_lastcamera, stuReviewListBean.getLastCamera(), R.drawable.image_head_default);

    }

    /**
     * Only the last-camera image is wired to this handler, so the switch has a single case.
     */
    @Click({R.id.iv_student_lastcamera})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_student_lastcamera:
                // WatchPhotoActivity_ takes an array of URLs, so the single image is wrapped in a
                // one-element array under the watch_photo extra.
                String[] urls = new String[]{stuReviewListBean.getLastCamera()};
                WatchPhotoActivity_.intent(this).extra("watch_photo", urls).start();
                break;
        }
    }
}
