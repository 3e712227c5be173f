/*
 * Drawer activity that shows the signed-in user's base profile. Once views are bound, initViewData
 * posts the account's user name to the server and, on success, fills name, sex, phone, QQ and
 * e-mail and turns three level codes into level text. Tapping tv_updater_notice opens a
 * confirmation dialog. The view fields are assigned by IUserInfoBaseActivity_ in its onViewChanged
 * and stay null until then, so nothing here may touch them earlier.
 */
package com.elnenix.ok99.ui.activity.institution;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.institution.IUserInfoBaseParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.institution.IUserInfoBaseBean;
import com.elnenix.ok99.ui.view.widget.OptionBar2;
import com.elnenix.ok99.utils.CommonDialog;
import com.elnenix.ok99.utils.LogUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_i_user_info_base)
public class IUserInfoBaseActivity extends BaseDrawerActivity{
    /**
     * Package-private so that the binding step in IUserInfoBaseActivity_ can assign it by id.
     */
    @ViewById(R.id.tv_updater_notice)
    TextView tv_updater_notice;
    //用户信息数据初始化
    @ViewById(R.id.cet_user_sclevel)
    TextView mSclevel;
    @ViewById(R.id.cet_user_clslevel)
    TextView mClslevel;
    @ViewById(R.id.cet_user_avlevel)
    TextView mAvlevel;

    @ViewById(R.id.tv_user_name)
    TextView tv_user_name;
    @ViewById(R.id.ob_user_sex)
    OptionBar2 mObUserSex;
    @ViewById(R.id.tv_user_utype)
    TextView mUtype;
    @ViewById(R.id.cet_user_phone)
    TextView cet_user_phone;
    @ViewById(R.id.cet_user_qq)
    TextView cet_user_qq;
    @ViewById(R.id.cet_user_mail)
    TextView cet_user_mail;


    /**
     *得到username
     */
    String username;

    /**
     * 在方法前添加@AfterViews注解，表示框架自动调用该方法
     */
    @AfterViews
    void initViewData(){
            // Called at the end of onViewChanged, after all fields are bound; the current account
            // name is kept in username and also sent as the request parameter.
            username = AccountManager.getInstance().getUserName();
            IUserInfoBaseParams params = new IUserInfoBaseParams();
            params.setParams(username);
            // The response body is read as an IUserInfoBaseBean, and the callback writes straight
            // into the bound views.
            HttpManager.getInstance().requestPost(this, Config.BASE_URL3, params, new OnHttpCallback<IUserInfoBaseBean>() {
                @Override
                public void onSuccess(BaseDataResponse<IUserInfoBaseBean> response) {
                    LogUtils.e("------------ok-----------");
                    // With no data in the response, every view keeps its earlier text.
                    if (response.data!= null) {
                        IUserInfoBaseBean bean = response.data;

                        //用户初始化信息
                        tv_user_name.setText(bean.getUsername());
                        mObUserSex.setSubText(bean.getSex());
                        cet_user_phone.setText(bean.getMobile());
                        cet_user_qq.setText(bean.getQq());
                        cet_user_mail.setText(bean.getEmail());
                        //学历层次选择
                        if(TextUtils.equals(bean.getSclevel(),"79")){
                            // Codes are compared as strings with TextUtils.equals, so a null code
                            // matches nothing. "79" to "86" map in order to one_level through
                            // eight_level; for example "81" shows three_level. Any other value
                            // leaves mSclevel unchanged.
                            mSclevel.setText(getString(R.string.one_level));
                        }
                        else if(TextUtils.equals(bean.getSclevel(),"80")){
                            mSclevel.setText(getString(R.string.two_level));
                        }
                        else if(TextUtils.equals(bean.getSclevel(),"81")){
                            mSclevel.setText(getString(R.string.three_level));
                        }
                        else if(TextUtils.equals(bean.getSclevel(),"82")){
                            mSclevel.setText(getString(R.string.four_level));
                        }
                        else if(TextUtils.equals(bean.getSclevel(),"83")){
                            mSclevel.setText(getString(R.string.five_level));
                        }
                        else if(TextUtils.equals(bean.getSclevel(),"84")){
                            mSclevel.setText(getString(R.string.six_level));
                        }
                        else if(TextUtils.equals(bean.getSclevel(),"85")){
                            mSclevel.setText(getString(R.string.seven_level));
                        }
                        else if(TextUtils.equals(bean.getSclevel(),"86")){
                            mSclevel.setText(getString(R.string.eight_level));
                        }
                        //专业级别选择
                        if(TextUtils.equals(bean.getClslevel(),"165")){
                            // "165" to "168" map in order to one_level through four_level; any
                            // other code leaves mClslevel unchanged.
                            mClslevel.setText(getString(R.string.one_level));
                        }
                        else if(TextUtils.equals(bean.getClslevel(),"166")){
                            mClslevel.setText(getString(R.string.two_level));
                        }
                        else if(TextUtils.equals(bean.getClslevel(),"167")){
                            mClslevel.setText(getString(R.string.three_level));
                        }
                        else if(TextUtils.equals(bean.getClslevel(),"168")){
                            mClslevel.setText(getString(R.string.four_level));
                        }
                        //视听教育级别
                        if(TextUtils.equals(bean.getAvlevel(),"183")){
                            // These codes are not consecutive: "183" maps to one_level, "212" to
                            // two_level and "213" to three_level.
                            mAvlevel.setText(getString(R.string.one_level));
                        }
                        else if(TextUtils.equals(bean.getAvlevel(),"212")){
                            mAvlevel.setText(getString(R.string.two_level));
                        }
                        else if(TextUtils.equals(bean.getAvlevel(),"213")){
                            mAvlevel.setText(getString(R.string.three_level));
                        }


                    }
                }

                @Override
                public boolean onError(BaseDataResponse<IUserInfoBaseBean> response) {
                    return false;
                }
            });
        }


    /**
     * tv_updater_notice点击按钮
     */
    @Click(R.id.tv_updater_notice)
    void onUpdaterNoticeClick(View v){
        // Builds and shows the dialog in one chain: the message is Whether_modify_and_submit
        // followed by a full-width question mark, each button has its own text color resource, and
        // the cancel button is given a null listener.
        new CommonDialog.Builder(this).setTitle()
                .setMessage(getString(R.string.Whether_modify_and_submit)+"？",R.color.colorPrimary)
                .setPositiveButton(getString(R.string.positive), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, R.color.colorPrimaryDark)
                .setNegativeButton(getString(R.string.cancel),null, R.color.text_color_third)
                .show();

        }


    };
