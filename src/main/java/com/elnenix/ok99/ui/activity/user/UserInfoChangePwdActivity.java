/*
 * Lets the signed-in user change their password. Once views are bound it snapshots the account's
 * info, user name and user type, closing the screen if there is no user info. On submit it
 * validates the three inputs, shows a loading dialog, and posts the user name and passwords to one
 * of two endpoint configurations chosen by user type, closing the screen on success.
 */
package com.elnenix.ok99.ui.activity.user;

import android.widget.EditText;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.EditStuPwdParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.utils.KeyboardUtils;
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_user_info_change_pwd)
public class UserInfoChangePwdActivity extends BaseDrawerActivity {

    @ViewById(R.id.cet_change_pwd_old)
    EditText oldPwd;
    @ViewById(R.id.cet_change_pwd_new)
    EditText newPwd;
    @ViewById(R.id.cet_change_pwd_new_confirm)
    EditText confirmPwd;

    String username;
    int userType;
    UserInfo userInfo;

    @AfterViews
    void initViewData() {
        // These snapshots are taken once at view-binding time; onConfirmClick uses the stored
        // username and userType rather than reading AccountManager again.
        userInfo = AccountManager.getInstance().getUserInfo();
        username = AccountManager.getInstance().getUserName();
        userType = AccountManager.getInstance().getUserType();
        if (userInfo == null) {
            finish();
        }
    }

    @Click(R.id.btn_submit)
    void onConfirmClick(){
        KeyboardUtils.hideSoftInput(this);
        // 检查数据的有效性
        String oldPwdStr = oldPwd.getText().toString().trim();
        String newPwdStr = newPwd.getText().toString().trim();
        String confirmPwdStr = confirmPwd.getText().toString().trim();
        // When the check fails the method returns before any dialog or request, so nothing needs
        // dismissing.
        if (!CheckInputModel.getInstance().checkChangePwdInput(oldPwdStr, newPwdStr, confirmPwdStr)) {
            return;
        }

        // The dialog is shown only after validation passes and is dismissed in both callbacks
        // below.
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_change);
        // 请求接口
        String appKey = Config.BASE_APP_KEY;
        String url = Config.BASE_URL;
        EditStuPwdParams params = new EditStuPwdParams();
        // user type 3 uses its own app key and base url
        if (userType == 3) {
            appKey = Config.BASE_APP_KEY3;
            url = Config.BASE_URL3;
            // For this user type the app key goes both into the constructor and into setParams
            // below; other types use the no-argument constructor with the default key.
            params = new EditStuPwdParams(appKey);
        }
        params.setParams(username, oldPwdStr, newPwdStr, appKey);

        HttpManager.getInstance().requestPost(this, url, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> object) {
                LoadDialogControl.getInstance().dismissDialog();
                // The server's message is shown before the screen closes.
                ToastUtils.showLong(object.msg);
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> object) {
                // On error only the dialog is dismissed; the screen stays open with the entered
                // values so the user can submit again.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Fixed bottom margin of 100 supplied to the drawer base class.
     */
    @Override
    public float provideHomeMarginBottom() {
        return 100.0f;
    }
}
