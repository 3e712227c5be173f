/*
 * Screen for viewing and editing the user's real name and ID card number. After views bind, it
 * loads the account's user info, username and type from AccountManager and fills the two fields.
 * Submit proceeds only when a field differs from the stored value and both inputs pass
 * CheckInputModel. It then posts an EditStuAuthParams request under a loading dialog. On success
 * it writes the new values into the cached UserInfo and closes.
 */
package com.elnenix.ok99.ui.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnenix.ok99.R;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.CacheManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.EditStuAuthParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 *  用户备案
 */

@EActivity(R.layout.activity_user_info_auth)
public class UserInfoAuthActivity extends BaseDrawerActivity {


    @ViewById(R.id.real_name_et)
    TextView mRealNameEt;
    @ViewById(R.id.idcard_et)
    TextView mIdcardEt;

    /**
     * Snapshot taken in initViewData; isUserInfoChange compares the edited fields against it.
     */
    UserInfo userInfo;
    String username;
    int userType;

    @AfterViews
    void initViewData() {
        userInfo = AccountManager.getInstance().getUserInfo();
        username = AccountManager.getInstance().getUserName();
        userType = AccountManager.getInstance().getUserType();
        // Without user info there is nothing to show or compare, so the screen closes; the return
        // keeps the setText calls from running on null.
        if (userInfo == null) {
            finish();
            return;
        }
        
        mRealNameEt.setText(userInfo.getRealname());
        mIdcardEt.setText(userInfo.getIdcode());
    }

    @Override
    public float provideHomeMarginBottom() {
        return 100;
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(final View view) {
        // Blocks a request that would change nothing, and shows the hint_change toast instead.
        if (!isUserInfoChange()) {
            ToastUtils.showLong(R.string.hint_change);
            return;
        }
        final String realName = mRealNameEt.getText().toString().trim();
        final String idCard = mIdcardEt.getText().toString().trim();
        // Each check returns false for unacceptable input, and submission then stops before any
        // dialog or request.
        if (!CheckInputModel.getInstance().checkRealNameInput(realName)) {
            return;
        }
        if (!CheckInputModel.getInstance().checkIdCardInput(idCard)) {
            return;
        }
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_load);
        EditStuAuthParams params = new EditStuAuthParams();
        // Uses the username captured in initViewData, not a fresh read from AccountManager.
        params.setParams(username, realName, idCard);
        HttpManager.getInstance().requestPost(this, params, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> result) {
                LoadDialogControl.getInstance().dismissDialog();
                // Re-reads user info from AccountManager rather than using the field. It sets both
                // new values and stores the object through CacheManager before showing the server
                // message and closing.
                UserInfo userInfo = AccountManager.getInstance().getUserInfo();
                userInfo.setRealname(realName);
                userInfo.setIdcode(idCard);
                CacheManager.getInstance().setUserInfo(userInfo);
                ToastUtils.showLong(result.msg);
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<Object> result) {
                // The dialog is dismissed on the error path too, so it does not stay on screen.
                // The false result is handed back to HttpManager.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

    /**
     * Compares trimmed field text with the stored values; TextUtils.equals treats two nulls as
     * equal. Example: stored name "Li", field " Li " trims to "Li" and matches, so the result
     * depends only on whether the ID number differs.
     */
    boolean isUserInfoChange() {
        String realName = mRealNameEt.getText().toString().trim();
        String idCard = mIdcardEt.getText().toString().trim();
        if (!TextUtils.equals(realName, userInfo.getRealname())) {
            return true;
        }
        return !TextUtils.equals(idCard, userInfo.getIdcode());
    }
}
