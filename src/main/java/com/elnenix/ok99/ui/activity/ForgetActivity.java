/*
 * ForgetActivity is the password-reset screen: it reads a mobile number, a verification code and a
 * password entered twice. Tapping the auth-code text checks only the mobile number. Confirm runs
 * the CheckInputModel checks in order, stops at the first failure, then passes the password to
 * MD5Coder.
 */
package com.elnenix.ok99.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.toolsfinal.coder.MD5Coder;

import com.elnenix.ok99.R;
import com.elnenix.ok99.ui.model.CheckInputModel;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_forget)
public class ForgetActivity extends BaseSingleActivity {
    @ViewById(R.id.cet_forget_mobile)
    EditText etMobile;
    @ViewById(R.id.cet_forget_code)
    EditText etCode;
    @ViewById(R.id.cet_forget_password)
    EditText etPwd;
    @ViewById(R.id.cet_forget_password_again)
    EditText etPwdAgain;
    @ViewById(R.id.tv_get_auth_code)
    TextView tvCode;

    @Click(R.id.tv_get_auth_code)
    void onAuthCodeClick() {
        // Input is trimmed first, so surrounding spaces never reach the mobile check.
        String mobile = etMobile.getText().toString().trim();

        if (!CheckInputModel.getInstance().checkMobileInput(mobile))
            return;
    }

    @Click(R.id.tv_confirm)
    void onConfirmClick() {
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();

        // Order matters: a bad mobile number stops before the code or passwords are checked, and a
        // bad code stops before the password pair is compared.
        if (!CheckInputModel.getInstance().checkMobileInput(mobile))
            return;
        if (!CheckInputModel.getInstance().checkValCodeInput(code))
            return;
        if (!CheckInputModel.getInstance().checkRegistPwdInfpu(pwd, pwdAgain))
            return;

        MD5Coder.getMD5Code(pwd);
    }
}
