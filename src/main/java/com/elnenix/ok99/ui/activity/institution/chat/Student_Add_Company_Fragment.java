/*
 * Collects an ID number, a real name and a certificate type picked from a bottom sheet, then posts
 * a request that binds that student to the logged-in account. The picker list is loaded once the
 * views exist. The picker callback stores the chosen type in shared state, and submit checks the
 * text fields before bind checks that a type was chosen. On success the hosting activity is
 * finished; on error only the loading dialog is closed.
 */
package com.elnenix.ok99.ui.activity.institution.chat;

import android.text.TextUtils;
import android.view.View;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.company.Company_Student_Bind_Add;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.bean.UserCer;
import com.elnenix.ok99.ui.bean.local.UserType;
import com.elnenix.ok99.ui.fragment.BaseInnerFragment;
import com.elnenix.ok99.ui.model.UserTypeModel;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.ui.view.dialog.widget.picker.BottomPickerDialog;
import com.elnenix.ok99.ui.view.widget.ClearEditText;
import com.elnenix.ok99.ui.view.widget.OptionBar3;
import com.elnenix.ok99.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_company_add)
public class Student_Add_Company_Fragment extends BaseInnerFragment {

    @ViewById(R.id.ob_user_major)
    OptionBar3 mObUserMajor;

    @ViewById(R.id.cet_realname)
    ClearEditText cet_realiname;

    @ViewById(R.id.cet_idcode)
    ClearEditText cet_idcode;

    /**
     * Set only by the picker's commit callback. It stays null until the user picks, and bind
     * treats null as a blocking error.
     */
    private UserType mMajorType;
    private List<UserType> mUserMajorTypes;

    @AfterViews
    void initViewData() {
        // Runs after view injection, so the list is ready before the option bar can be clicked.
        mUserMajorTypes = UserTypeModel.getInstance().getCertTypeList(getActivity());
    }

    @Click(R.id.ob_user_major)
    void onChoiceCertTypeClick(View v) {
        // If the user leaves the picker without committing, mMajorType keeps its previous value
        // and the option bar text is unchanged.
        AppDialogControl.getInstance().showPickerDialog(getActivity(), mUserMajorTypes, new BottomPickerDialog.OnCommitListener<UserType>() {
            @Override
            public void onCommit(UserType userMajorType) {
                mMajorType = userMajorType;
                mObUserMajor.setSubText(userMajorType.getDesc());
            }
        });
    }

    @Click(R.id.btn_submit)
    void onSubmitClick(View view) {
        String idcode = cet_idcode.getText().toString();
        String realname = cet_realiname.getText().toString();

        // Both fields are tested only for emptiness and are not trimmed, so input made only of
        // spaces passes.
        if(TextUtils.isEmpty(idcode)){
            ToastUtils.showShort("身份证号不能为空");
            return;
        }
        if(TextUtils.isEmpty(realname)){
            ToastUtils.showShort("学真实姓名不能为空");
            return;
        }
        bind(idcode, realname);

    }

    /**
     * The type is checked here rather than in onSubmitClick, so the empty-field toasts appear
     * before the missing-type hint.
     */
    void bind(String idcode, String realname) {
        if (mMajorType == null) {
            ToastUtils.showLong(R.string.user_info_cer_info1_hint);
            return;
        }

        // The logged-in account's user name is sent as the company-side id.
        String company_userId = AccountManager.getInstance().getUserName();
        LoadDialogControl.getInstance().showLoadDialog(getActivity(), R.string.hint_handle);
        Company_Student_Bind_Add headTeacherBindAdd = new Company_Student_Bind_Add();
        // Both the type code and its display text go into the request.
        headTeacherBindAdd.setParams(company_userId, idcode,realname, mMajorType.getType(),mMajorType.getDesc());
        HttpManager.getInstance().requestPost(this, Config.BASE_URL4, headTeacherBindAdd, new OnHttpCallback<List<UserCer>>() {
            @Override
            public void onSuccess(BaseDataResponse<List<UserCer>> response) {
                // The dialog is dismissed before the toast and finish, so it does not outlive the
                // activity.
                LoadDialogControl.getInstance().dismissDialog();
                ToastUtils.showLong("绑定成功");
                getActivity().finish();
            }

            @Override
            public boolean onError(BaseDataResponse<List<UserCer>> response) {
                LoadDialogControl.getInstance().dismissDialog();
                return false;
            }
        });
    }

}
