/*
 * Shows the signed-in user's name and logo on a menu screen, and sends taps on its menu entries to
 * other screens. Each time the screen resumes, it reads the user name again from AccountManager. A
 * non-empty name triggers a POST for the user's training info; the logo from that response goes
 * into the header image and the object is kept in userTrainInfo. OnClick handles every tap: it
 * does nothing unless isUserLogin() passes, and otherwise starts the matching screen, most of them
 * carrying the latest userTrainInfo under the "UserTrainInfo" extra. An empty name resets the
 * header to defaults and clears userTrainInfo.
 */
package com.elnenix.ok99.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.ImageLoaderManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.institution.GetUserTrainInfoParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.activity.DisposeNoticeActivity_;
import com.elnenix.ok99.ui.activity.ReceivedNoticeActivity_;
import com.elnenix.ok99.ui.activity.SendNoticeActivity_;
import com.elnenix.ok99.ui.activity.institution.CompanyListActivity_;
import com.elnenix.ok99.ui.activity.institution.IClassListActivity_;
import com.elnenix.ok99.ui.activity.institution.IUserInfoActivity_;
import com.elnenix.ok99.ui.activity.institution.MainInstitutionActivity_;
import com.elnenix.ok99.ui.activity.institution.My_Set_Up_;
import com.elnenix.ok99.ui.activity.institution.PayOnlineActivity_;
import com.elnenix.ok99.ui.activity.institution.QaListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuReciewOkListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuReviewListActivity_;
import com.elnenix.ok99.ui.activity.institution.StuVideoListActivity_;
import com.elnenix.ok99.ui.activity.institution.StudentListActivity_;
import com.elnenix.ok99.ui.activity.institution.StudyOnlineActivity_;
import com.elnenix.ok99.ui.activity.institution.TicketListActivity_;
import com.elnenix.ok99.ui.activity.institution.TodoListActivity_;
import com.elnenix.ok99.ui.activity.institution.chat.ChatActivity_;
import com.elnenix.ok99.ui.activity.student.chat.Communication_List_BXJG_;
import com.elnenix.ok99.ui.bean.UserTrainInfo;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.my_core_bxjg)
public class My_Core_BXJG_Activity extends BaseDrawerActivity {
    /**
     * Header image, bound to iv_main_user_img; it shows the logo from the training-info response
     * or the image_head_default drawable.
     */
    @ViewById(R.id.iv_main_user_img)
    public ImageView mMainUserImg;

    @ViewById(R.id.my_name)
    public TextView my_name;

    /**
     * Latest name read from AccountManager; both initViewData and setUserViewInfo overwrite it.
     */
    String userName;
    /**
     * Training info from the most recent successful response. It is null until a response arrives,
     * after an empty user name, or when a response carries no data. A failed request leaves it as
     * it was, because onError does not touch it. Most menu screens receive it as-is, so they may
     * be started with null.
     */
    UserTrainInfo userTrainInfo;

    /**
     * Runs once the views are bound and only caches the user name; the header itself is filled in
     * by setUserViewInfo from onResume.
     */
    @AfterViews
    void initViewData() {
        userName = AccountManager.getInstance().getUserName();
    }

    /**
     * Refreshes the header from the current account. Example: with name "abc", the params are set
     * to "abc", the name appears straight away, and the logo is set later in onSuccess. With name
     * "", no request is made and the default image and default menu text are shown.
     */
    void setUserViewInfo() {

        userName = AccountManager.getInstance().getUserName();
        if (!TextUtils.isEmpty(userName)) {

            GetUserTrainInfoParams getUserTrainInfoParams = new GetUserTrainInfoParams();
            getUserTrainInfoParams.setParams(userName);
            // Posts to Config.BASE_URL3; the callback updates userTrainInfo and the logo, while
            // the name line below does not depend on the response.
            HttpManager.getInstance().requestPost(this, Config.BASE_URL3,
                    getUserTrainInfoParams, new OnHttpCallback<UserTrainInfo>() {
                        @Override
                        public void onSuccess(final BaseDataResponse<UserTrainInfo> response) {
                            // The shared load dialog is dismissed before the data is read, whether
                            // or not the response holds any.
                            LoadDialogControl.getInstance().dismissDialog();
                            userTrainInfo = response.data;
                            // When data is null the field becomes null, but the image keeps
                            // whatever it showed before.
                            if (userTrainInfo != null) {
                                String img = userTrainInfo.getLogo();
                                ImageLoaderManager.getInstance().displayImage(My_Core_BXJG_Activity.this,
                                        mMainUserImg, img, R.drawable.image_head_default);

                            }


                        }

                        @Override
                        public boolean onError(BaseDataResponse<UserTrainInfo> response) {
                            // Returns false and changes neither userTrainInfo nor the header.
                            return false;
                        }
                    });
            my_name.setText(userName);

        } else {
            // Clearing the field stops an earlier account's training info from being passed to
            // menu screens after the name becomes empty.
            userTrainInfo = null;
            mMainUserImg.setImageResource(R.drawable.image_head_default);
            my_name.setText(R.string.main_menu_text_default);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the header is refreshed on every resume, a login or logout on another screen
        // shows up when the user returns here.
        setUserViewInfo();
    }

    /**
     * These twenty ids are the ones wired to this method, and each has a case below; a case added
     * without its id in this list would never be reached.
     */
    @Click({R.id.text_menu_todo,
            R.id.text_menu_user, R.id.text_menu_modify_pwd,
            R.id.text_my_class, R.id.test_student_list, R.id.test_menu_invigilator_video,
            R.id.test_menu_transfering_class,
            R.id.text_menu_qualified_student, R.id.text_payment_details, R.id.text_invoice_issuing,
            R.id.text_my_unit, R.id.text_question_want, R.id.text_notice_received,R.id.text_notice,

            R.id.linear_main, R.id.text_question_mine,R.id.layout_chat_, R.id.communication, R.id.image_my_set_up, R.id.text_class_list})
    void OnClick(View view) {
        // Every menu tap is dropped when isUserLogin() returns false, so the screens below start
        // only for a logged-in user.
        if (!isUserLogin()) {
            return;
        }
        // Screens that need the trainee context get userTrainInfo under the key "UserTrainInfo".
        // The basic-info, password, received-notice, main, communication and settings entries
        // start with no extra.
        switch (view.getId()) {
            case R.id.text_menu_todo://待办事项
                TodoListActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.text_menu_user://基本信息
                IUserInfoActivity_.intent(this).start();
                break;
            case R.id.text_menu_modify_pwd://修改密码
                UserInfoChangePwdActivity_.intent(this).start();
                break;
            case R.id.text_my_class://在线学习
                StudyOnlineActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.test_student_list://考试人员
                StudentListActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.test_menu_invigilator_video://监考视频
                StuVideoListActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.test_menu_transfering_class://考试复核
                StuReviewListActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.text_menu_qualified_student://学员合格名单
                StuReciewOkListActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.text_class_list://班级列表
                IClassListActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.text_payment_details://在线缴费
                PayOnlineActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.text_invoice_issuing://申请开票
                TicketListActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.text_my_unit://我的单位
                CompanyListActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.text_question_want://我来提问
                SendNoticeActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.text_question_mine:
                DisposeNoticeActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.text_notice_received://我的回复
                ReceivedNoticeActivity_.intent(this).start();
                break;
            case R.id.layout_chat_://在线客服
                // Chat gets LOGINTYPE set to 0 instead of the training info.
                ChatActivity_.intent(this).extra("LOGINTYPE", 0).start();
                break;

            case R.id.linear_main://我的客户信息
                MainInstitutionActivity_.intent(this).start();
                break;
            case R.id.communication://在线客服
                Communication_List_BXJG_.intent(this).start();
                break;
            case R.id.text_notice:

                QaListActivity_.intent(this).extra("UserTrainInfo", userTrainInfo).start();
                break;
            case R.id.image_my_set_up://设置
                My_Set_Up_.intent(this).start();
                break;
        }
    }
}
