/*
 * Shows one student's record, passed in as a serialized StuVideoListBean extra, on a detail screen
 * inside the drawer layout. initViewData runs once the views are bound. It copies each bean field
 * into its view and loads the avatar and the latest camera image. Tapping that image opens the
 * photo viewer with its URL. The bean field is set only in initViewData, so the click handler
 * depends on initViewData having run first.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.WatchPhotoActivity_;
import com.elnenix.ok99.ui.bean.StuVideoListBean;
import com.elnenix.ok99.ui.view.CircleImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stu_video_list_details)
public class StuVideoListDetailsActivity extends BaseDrawerActivity {

    @ViewById(R.id.civ_student_avatar)
    CircleImageView mAvatar;
    @ViewById(R.id.tv_student_ckstatus)
    TextView mCkstatus;
    @ViewById(R.id.tv_student_classname)
    TextView mClassName;
    @ViewById(R.id.tv_student_name)
    TextView mName;
    @ViewById(R.id.tv_student_realname)
    TextView mRealname;
    @ViewById(R.id.tv_student_sex)
    TextView mSex;
    @ViewById(R.id.tv_student_idcode)
    TextView mIdCode;
    @ViewById(R.id.tv_student_company)
    TextView mCompany;
    @ViewById(R.id.tv_student_signtime)
    TextView mSignTime;
    @ViewById(R.id.tv_student_isxk)
    TextView mIsXk;
    @ViewById(R.id.tv_student_xktime)
    TextView mXkTime;
    @ViewById(R.id.tv_student_cameras)
    TextView mCameras;
    @ViewById(R.id.iv_student_lastcamera)
    ImageView mLastCamera;

    @ViewById(R.id.tv_student_ckstatus)
    TextView mCkStatus;

    StuVideoListBean studentListBean;

    @AfterViews
    void initViewData() {
        // The extra key must match the one the launching screen used, and the cast assumes the
        // extra is a StuVideoListBean.
        studentListBean = (StuVideoListBean) getIntent().getSerializableExtra("StuVideoListBean");
        // Picasso shows icon_user in the avatar view while the image loads.
        Picasso.with(this).load(studentListBean.getAvator())
                .placeholder(R.drawable.icon_user).into(mAvatar);
        // Only a non-empty URL is handed to the image loader; otherwise the view keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(studentListBean.getLastCamera())) {
            ImageLoaderManager.getInstance().displayImage(this, mLastCamera, studentListBean.getLastCamera(), R.drawable.image_head_default);
        }

        // -1 shows the "all" label, 0 the waiting label, 2 adopt and 1 no adopt (the codes the
        // review sends); any other value leaves the text as laid out.
        if (studentListBean.getCkStatus() == -1) {
            mCkstatus.setText(getString(R.string.all));
        } else if (studentListBean.getCkStatus() == 0) {
            mCkstatus.setText(getString(R.string.phote_modify_wait));
        } else if (studentListBean.getCkStatus() == 2) {
            mCkstatus.setText(getString(R.string.adopt));
        } else if (studentListBean.getCkStatus() == 1) {
            mCkstatus.setText(getString(R.string.no_adopt));
        }

        mClassName.setText(studentListBean.getClassName());
        mName.setText(studentListBean.getName());
        mRealname.setText(studentListBean.getRealName());
        mSex.setText(studentListBean.getSex());

        mIdCode.setText(studentListBean.getIdCode());
        mCompany.setText(studentListBean.getCompany());
        mSignTime.setText(studentListBean.getSignTime());
        // The boolean is shown as the localized yes or no string rather than as raw true or false.
        mIsXk.setText(getString(studentListBean.isIsXk() ? R.string.yes : R.string.no));
        mXkTime.setText(studentListBean.getXkTime());
        // String.valueOf is needed because TextView.setText(int) would treat the count as a string
        // resource id and look it up.
        mCameras.setText(String.valueOf(studentListBean.getCameras()));
    }

    @Click(R.id.iv_student_lastcamera)
    void onClick(View view) {
        if (view.getId() == R.id.iv_student_lastcamera) {
            // The viewer takes an array of URLs under "watch_photo"; here the array holds only the
            // single latest camera image.
            String[] photos = new String[1];
            photos[0] = studentListBean.getLastCamera();
            WatchPhotoActivity_.intent(this).extra("watch_photo", photos).start();
        }
    }
}
