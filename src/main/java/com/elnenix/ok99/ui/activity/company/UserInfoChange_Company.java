/*
 * Lets the logged-in company user change their password. Once the views are bound it reads the
 * account data; the confirm button validates the three fields and posts the change, then on
 * success shows the server message and closes.
 */
package com.elnenix.ok99.ui.activity.company;

import android.widget.EditText;

import com.elnenix.ok99.R;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.AccountManager;
import com.elnenix.ok99.manager.HttpManager;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.params.company.EditStuPwd_CompanyParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.ui.activity.BaseDrawerActivity;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.model.CheckInputModel;
import com.elnenix.ok99.ui.view.dialog.LoadDialogControl;
import com.elnenix.ok99.utils.KeyboardUtils;
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.user_info_change_company)
public class UserInfoChange_Company extends BaseDrawerActivity {

	@ViewById(R.id.cet_change_pwd_old)
	EditText oldPwd;
	@ViewById(R.id.cet_change_pwd_new)
	EditText newPwd;
	@ViewById(R.id.cet_change_pwd_new_confirm)
	EditText confirmPwd;
	
	
	UserInfo_Company   userInfo;
	String   username;
	int            userType;
	
	@Override
	public float provideHomeMarginBottom() {
		return 100;
	}

	@AfterViews
	void initViewData() {
		
		userInfo = AccountManager.getInstance().getUserInfo_Company();
		username = AccountManager.getInstance().getUserName();
		userType = AccountManager.getInstance().getUserType();
		
		// finish() does not end this method; the screen closes only once control returns to the
		// framework.
		if (userInfo == null){
			finish();
		}
	}

	@Click(R.id.change_btn)
	void onConfirmClick(){
		
		KeyboardUtils.hideSoftInput(this);
		
		// Trimming means leading or trailing spaces never become part of the password that is
		// sent.
		String old_pwd = oldPwd.getText().toString().trim();
		String new_pwd = newPwd.getText().toString().trim();
		String confirm_pwd = confirmPwd.getText().toString().trim();
		
		// The confirmation value is only validated here; the request carries just the old and new
		// passwords.
		if (!CheckInputModel.getInstance().checkChangePwdInput(old_pwd, new_pwd, confirm_pwd)){
				return;
		}
		
	  
		// Both callbacks dismiss this dialog, so every completed request removes it.
		LoadDialogControl.getInstance().showLoadDialog(this, R.string.hint_change);
		
		EditStuPwd_CompanyParams  params = new EditStuPwd_CompanyParams ();
		params.setParams(username, old_pwd, new_pwd);
		HttpManager.getInstance().requestPost(this, Config.BASE_URL4, params, new OnHttpCallback<Object>(){

			@Override
			public void onSuccess(BaseDataResponse<Object> response) {
				LoadDialogControl.getInstance().dismissDialog();
				ToastUtils.showLong(response.msg);
				UserInfoChange_Company.this.finish();
			}

			@Override
			public boolean onError(BaseDataResponse<Object> response) {
				// Only the dialog is removed; the screen stays open with the entered values so the
				// user can try again.
				LoadDialogControl.getInstance().dismissDialog();
				return false;
			}
			
		});
		
	}
	
}
