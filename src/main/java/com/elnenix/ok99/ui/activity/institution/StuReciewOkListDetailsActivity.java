/*
 * Shows the details of one student whose review was approved. initViewData reads the record passed
 * in the launching intent and fills in the avatar, text fields, photo count and last photo.
 * Tapping the last photo opens it in the photo viewer. The record is held in a field so the click
 * handler can reach the same photo URL that initViewData displayed.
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
import com.elnenix.ok99.ui.bean.institution.StuReciewOkListBean;
import com.elnenix.ok99.ui.view.CircleImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 审核通过学员详情
 */
@EActivity(R.layout.activity_stu_reciewok_list_details)
public class StuReciewOkListDetailsActivity extends BaseDrawerActivity {

    /**
     * These view fields are assigned by id once the layout is set, before initViewData runs.
     */
    @ViewById(R.id.civ_reviewok_avatar)
    CircleImageView civ_avatar;
    @ViewById(R.id.tv_reviewok_name)
    TextView tv_name;
    @ViewById(R.id.tv_reviewok_realname)
    TextView tv_realname;
    @ViewById(R.id.tv_reviewok_sex)
    TextView tv_sex;
    @ViewById(R.id.tv_reviewok_idcode)
    TextView tv_idcode;
    @ViewById(R.id.tv_reviewok_company)
    TextView tv_company;
    @ViewById(R.id.tv_reviewok_reviewtime)
    TextView tv_reviewtime;
    @ViewById(R.id.tv_reviewok_class_name)
    TextView tv_class_name;
    @ViewById(R.id.tv_reviewok_ckuser)
    TextView tv_ckuser;
    @ViewById(R.id.tv_reviewok_cktime)
    TextView tv_cktime;
    @ViewById(R.id.tv_reviewok_cameras)
    TextView tv_cameras;
    @ViewById(R.id.iv_reviewok_lastcamera)
    ImageView iv_lastcamera;

    /**
     * Set only by initViewData; onClick reads it, so it relies on that method having run first.
     */
    StuReciewOkListBean stuReciewOkListBean;

    @AfterViews
    void initViewData() {
        //接收传递的对象
        stuReciewOkListBean = (StuReciewOkListBean) getIntent().getSerializableExtra("StuReciewOkListBean");
        //头像
        Picasso.with(this).load(stuReciewOkListBean.getAvator()).placeholder(R.drawable.icon_user).into(civ_avatar);
        //姓名
        tv_name.setText(stuReciewOkListBean.getStuName());
        //真实姓名
        tv_realname.setText(stuReciewOkListBean.getRealName());
        //性别
        tv_sex.setText(stuReciewOkListBean.getSex());
        //身份证号
        tv_idcode.setText(stuReciewOkListBean.getIdCode());
        //单位
        tv_company.setText(stuReciewOkListBean.getCompany());
        //审核时间
        tv_reviewtime.setText(stuReciewOkListBean.getReviewTime());
        //班级
        tv_class_name.setText(stuReciewOkListBean.getClassName());
        tv_ckuser.setText(stuReciewOkListBean.getCKUser());
        tv_cktime.setText(stuReciewOkListBean.getCKTime());
        // String.valueOf renders the photo count as text before display.
        tv_cameras.setText(String.valueOf(stuReciewOkListBean.getCameras()));
        //最后一张照片
        ImageLoaderManager.getInstance().displayImage(this, iv_lastcamera, stuReciewOkListBean.getLastCamera());
    }

    @Click(R.id.iv_reviewok_lastcamera)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reviewok_lastcamera:
                // The viewer takes an array of URLs; here it holds one entry, the last photo,
                // passed under the extra "watch_photo".
                String[] urls = new String[1];
                urls[0] = stuReciewOkListBean.getLastCamera();
                WatchPhotoActivity_.intent(StuReciewOkListDetailsActivity.this).extra("watch_photo", urls).start();
                break;
        }
    }

}
