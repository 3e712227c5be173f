/*
 * Shows the details of one earlier photo-change request passed in as an extra: its time, outcome
 * and remark, plus viewers for the student-card, ID and certificate images. A link opens the
 * photo-change form so the user can apply again.
 */
package com.elnenix.ok99.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.WatchPhotoActivity_;
import com.elnenix.ok99.ui.bean.UserAvatar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 证件修改-描述详情
 */
@EActivity(R.layout.activity_phote_modify_des)
public class PhoteModifyDesActivity extends BaseDrawerActivity {

    /**
     * Must be supplied by the caller; initViewData and every viewer click read it without a null
     * check.
     */
    @Extra
    UserAvatar mUserAvatar;

    @ViewById(R.id.tv_photo_modify_time)
    TextView mViewModifyTime;
    @ViewById(R.id.tv_photo_modify_result)
    TextView mViewModifyResult;
    @ViewById(R.id.tv_photo_modify_sc)
    TextView mViewModifySC;
    @ViewById(R.id.tv_photo_modify_id_card)
    TextView mViewModifyIdCard;
    @ViewById(R.id.tv_photo_modify_cert)
    TextView mViewModifyCert;
    @ViewById(R.id.tv_photo_modify_remark)
    TextView mViewModifyRemark;

    @AfterViews
    void initViewData() {
        mViewModifyTime.setText(mUserAvatar.getAppTime());
        // The status string "1" maps to success and "0" to pending; any other value, including
        // null, shows the failure text.
        if (TextUtils.equals("1", mUserAvatar.getStatus())) {
            mViewModifyResult.setText(R.string.phote_modify_success);
        } else if (TextUtils.equals("0", mUserAvatar.getStatus())) {
            mViewModifyResult.setText(R.string.phote_modify_wait);
        } else {
            mViewModifyResult.setText(R.string.phote_modify_fail);
        }

        mViewModifyRemark.setText(mUserAvatar.getRemark());
    }

    @Click(R.id.tv_help_my_apply)
    void onMyApplyClick(View view) {
        // Starts the subclass, which carries the form's view binding and its background upload.
        PhoteModifyActivity_.intent(this).start();
    }

    @Click({
            R.id.layout_watch_photo_sc,
            R.id.layout_watch_photo_id_code,
            R.id.layout_watch_photo_cert})
    void onWatchClick(View view) {
        String[] photos = new String[1];
        switch (view.getId()) {
            case R.id.layout_watch_photo_sc:
                photos[0] = mUserAvatar.getImgSc();
                break;
            case R.id.layout_watch_photo_id_code:
                photos[0] = mUserAvatar.getImgIdCode();
                break;
            case R.id.layout_watch_photo_cert:
                photos[0] = mUserAvatar.getImgCert();
                break;
        }
        WatchPhotoActivity_.intent(this)
                .extra("watch_photo", photos)
                .start();
    }

}
