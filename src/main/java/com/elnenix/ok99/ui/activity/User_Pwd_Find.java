/*
 * Password recovery page: it takes a trimmed name and mobile number, checks both, shows a loading
 * dialog and posts a User_PwdParams request to Config.BASE_URL. The request carries the user type
 * chosen in the spinner, whose entries come from the same list kept in mUserTypes. On success the
 * dialog is closed and a toast confirms that the password was sent; on error only the dialog is
 * closed.
 */
package com.elnenix.ok99.ui.activity;

import android.view.View;
import android.widget.Button;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.User_PwdParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.spanner.NiceSpinner;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * User_Pwd_Find Page
 */
@EActivity(R.layout.user_pwd_find)
public class User_Pwd_Find extends BaseDrawerActivity {

    @ViewById(R.id.btn_ok)
    Button btn_ok;

    @ViewById(R.id.spinner_login_type)
    NiceSpinner mViewSpinner;

    @ViewById(R.id.edit_name)
    ClearEditText edit_name;

    @ViewById(R.id.edit_mobile)
    ClearEditText edit_mobile;

    /**
     * This list is filled in initViewData and is also attached to the spinner, so a spinner index
     * is a valid index into it.
     */
    List<UserType> mUserTypes;

    @AfterViews
    void initViewData() {
        mUserTypes = UserTypeModel.getInstance().getLoginUserTypeList(this);
        mViewSpinner.attachDataSource(mUserTypes);
    }

    @Click(R.id.btn_ok)
    void onBtn_Click(View view) {
        // Both inputs are trimmed, so surrounding spaces do not reach the checks or the request.
        String name = edit_name.getText().toString().trim();
        String mobile = edit_mobile.getText().toString().trim();
        // Each check stops the click as soon as it fails. The loading dialog is shown only after
        // both checks pass, so invalid input never leaves a dialog open.
        if (!CheckInputModel.getInstance().checkRegisterAccountInput(name)) {
            return;
        }
        if (!CheckInputModel.getInstance().checkMobileInput(mobile)) {
            return;
        }
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_login);

        //忘记密码接口
        pwd(name, mobile);
    }

    /**
     * Called from the click handler after validation; the loading dialog is expected to be showing
     * already.
     */
    public void pwd(String name, String mobile) {
        int pos = mViewSpinner.getSelectedIndex();
        // The selected index is used directly in the list. This holds because the spinner shows
        // exactly mUserTypes, for example index 1 gives the second type returned by
        // getLoginUserTypeList.
        UserType userType = mUserTypes.get(pos);
        User_PwdParams apiParam = new User_PwdParams();
        // The request sends the name, the selected type's code and the mobile number.
        apiParam.setRegistParams(name, userType.getType(), mobile);

        //网络请求接口
        HttpManager.getInstance().requestPost(this, Config.BASE_URL, apiParam, new OnHttpCallback<Object>() {
            @Override
            public void onSuccess(BaseDataResponse<Object> response) {
                LoadDialogControl.getInstance().dismissDialog();
                //显示提示信息
                ToastUtils.showShort("密码已经发送");
            }

            @Override
            public boolean onError(BaseDataResponse<Object> response) {
                // The dialog is closed on both outcomes, so it does not stay on screen after a
                // response.
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }
}
