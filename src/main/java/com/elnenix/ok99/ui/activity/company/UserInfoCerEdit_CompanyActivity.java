/*
 * Lets a company user add a certificate by choosing a certificate type from the list UserTypeModel
 * supplies and posting it under the logged-in user name. The chosen type is kept in mMajorType
 * from the picker to the submit. The activity closes once the server accepts the request and stays
 * open on error so the user can try again.
 */
package com.elnenix.ok99.ui.activity.company;

import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.company.Cert_Add_CompanyParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.UserCer;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.OptionBar3;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

// 添加证书
@EActivity(R.layout.user_info_cer_edit_company)
public class UserInfoCerEdit_CompanyActivity extends BaseDrawerActivity {

    @ViewById(R.id.ob_user_major)
    OptionBar3 mObUserMajor;

    /**
     * Null until a type is picked; addUserCer will not send anything while it is null.
     */
    private UserType mMajorType;
    private List<UserType> mUserMajorTypes;

    @AfterViews
    void initViewData() {
        titleBar.setTitle(R.string.user_info_cer_add);

        // Loaded once here; the picker shows whatever this list holds.
        mUserMajorTypes = UserTypeModel.getInstance().getCertTypeList(this);
    }

    @Click(R.id.ob_user_major)
    void onChoiceCertTypeClick(View view) {
        AppDialogControl.getInstance().showPickerDialog(this, mUserMajorTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType userType) {
                mMajorType = userType;
                mObUserMajor.setSubText(userType.getDesc());
            }
        });
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {
        addUserCer();
    }

    /**
     * Sends both the type code and the description of the picked entry. The load dialog opened
     * here is dismissed on either outcome.
     */
    void addUserCer() {
        if (mMajorType == null) {
            ToastUtils.showLong(R.string.user_info_cer_info1_hint);
            return;
        }

        String userName = AccountManager.getInstance().getUserName();
        LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_handle);

        Cert_Add_CompanyParams params = new Cert_Add_CompanyParams();
        params.setParams(userName, mMajorType.getType(), mMajorType.getDesc());

        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<List<UserCer>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserCer>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                // The server's message becomes the toast text.
                ToastUtils.showLong(response.msg);
                finish();
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserCer>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

}
