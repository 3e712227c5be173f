/*
 * Validates user-entered mobile numbers, passwords, account names, verification codes, real names,
 * ID card numbers and email addresses through one shared, lazily created instance. The boolean
 * check methods apply RegexUtils patterns without any feedback. The ...Input methods build on them
 * and on plain emptiness tests, show a toast for the first rule that fails and return false, so a
 * caller only has to test the result before submitting.
 */
package com.elnenix.ok99.ui.model;

import android.text.TextUtils;

import com.elnenix.ok99.R;
import com.elnenix.ok99.utils.RegexUtils;
import com.elnenix.ok99.utils.ToastUtils;

/**
 * 检测输入类信息，用来看输入的手机号码、密码，兑换码等内容是否符合规定的格式。
 */
public class CheckInputModel extends BaseModel {

    private CheckInputModel() {
    }

    private static CheckInputModel checkInputModel;

    // 双重锁检测
    public static CheckInputModel getInstance() {
        if (checkInputModel == null) {
            synchronized (CheckInputModel.class) {
                if (checkInputModel == null) {
                    checkInputModel = new CheckInputModel();
                }
            }
        }
        return checkInputModel;
    }

    public boolean checkMobile(String mobile) {
        return !(TextUtils.isEmpty(mobile)) && RegexUtils.isMobileSimple(mobile);
    }

    /**
     * Accepts 8 to 20 characters in total; for example "abc_1234" passes, while "abc-1234" or any
     * 7-character value fails.
     */
    public boolean checkPassword(String password) {
        // [a-z][A-Z][0-9][_];
        return !(TextUtils.isEmpty(password)) && RegexUtils.isMatch("^\\w{8,20}$", password);
    }

    public boolean isThirdPartyPay(String payMoney, String consumePoint) {
        return (RegexUtils.isMatch("^[1-9]\\d*$", payMoney) || RegexUtils.isMatch("^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$", payMoney))
                && RegexUtils.isMatch("^[1-9]\\d*|0$", consumePoint) || RegexUtils.isMatch("^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$", consumePoint);
    }

    public boolean checkAccountInput_Bind(String account) {
        if (TextUtils.isEmpty(account)) {
            // 设置账号不能为空
            ToastUtils.showShort(R.string.login_account_input_bind);
            return false;
        }
        return true;
    }

    public boolean checkAccountInput(String account) {
        if (TextUtils.isEmpty(account)) {
            // 设置账号不能为空
            ToastUtils.showShort(R.string.login_account_input);
            return false;
        }
        return true;
    }

    public boolean checkRegisterAccountInput(String account) {
        if (TextUtils.isEmpty(account)) {
            // 设置账号不能为空
            ToastUtils.showShort(R.string.login_account_input_hint);
            return false;
        }
        // Requires 4 to 16 letters, digits, underscores or CJK ideographs, and the lookbehind
        // rejects a trailing underscore: "ab_c" passes, "abcd_" fails. Both this failure and the
        // empty case above show the same hint toast.
        if (!RegexUtils.isMatch("^[\\w\\u4e00-\\u9fa5]{4,16}(?<!_)$", account)) {
            ToastUtils.showShort(R.string.login_account_input_hint);
            return false;
        }
        return true;
    }

    public boolean checkMobileInput(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.hint_mobile_empty);
            return false;
        }
        // Empty input was handled above with its own message, so reaching this branch means the
        // text is present but not a valid mobile number.
        if (!checkMobile(mobile)) {
            ToastUtils.showShort(R.string.hint_mobile_error);
            return false;
        }
        return true;
    }

    public boolean checkPwdInput(String password) {
        if (TextUtils.isEmpty(password)) {
            // hint_password_empty
            ToastUtils.showShort(R.string.hint_password_empty);
            return false;
        }
        return true;
    }

    /**
     * Each empty check is delegated to checkPwdInput, which shows its own toast, so only the
     * mismatch case needs a message here; the password format is not checked.
     */
    public boolean checkRegistPwdInfpu(String password, String confirmPwd) {
        if (!checkPwdInput(password)) {
            return false;
        }

        if (!checkPwdInput(confirmPwd)) {
            // 确认新密码不能为空
            return false;
        }

        if (!TextUtils.equals(password, confirmPwd)) {
            // 您两次输入的密码不同，请重新输入。
            ToastUtils.showLong(R.string.hint_confirm_password_not);
            return false;
        }

        return true;
    }

    /**
     * Rules are checked in a fixed order and the first failure wins, so at most one toast appears.
     * First comes the presence and format of each of the three passwords, then that the new one
     * differs from the old, then that the confirmation equals the new one.
     */
    public boolean checkChangePwdInput(String oldPwd, String newPwd, String confirmPwd) {
        // 新密码与确认新密码必须验证密码的正确性
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showLong(R.string.hint_old_password_null);
            return false;
        }
        if (!checkPassword(oldPwd)) {
            ToastUtils.showLong(R.string.hint_password_error);
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showLong(R.string.hint_new_password_null);
            return false;
        }
        if (!checkPassword(newPwd)) {
            ToastUtils.showLong(R.string.hint_password_error);
            return false;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showLong(R.string.hint_confirm_password_null);
            return false;
        }

        if (!checkPassword(confirmPwd)) {
            ToastUtils.showLong(R.string.hint_password_error);
            return false;
        }

        if (TextUtils.equals(oldPwd, newPwd)) {
            ToastUtils.showLong(R.string.hint_new_password_not);
            return false;
        }

        if (!TextUtils.equals(newPwd, confirmPwd)) {
            ToastUtils.showLong(R.string.hint_confirm_password_not);
            return false;
        }

        return true;
    }

    public boolean checkValCodeInput(String varCode) {
        if (TextUtils.isEmpty(varCode)) {
            ToastUtils.showLong(R.string.hint_var_code_empty);
            return false;
        }
        return true;
    }

    public boolean checkRealNameInput(String realName) {
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showLong(R.string.hint_real_name_empty);
            return false;
        }
        // Longer names are rejected here first, so the pattern below effectively accepts 2 to 5
        // characters; both failures use the same message.
        if (realName.length() > 5) {
            ToastUtils.showLong(R.string.hint_real_name_long);
            return false;
        }

        if (!RegexUtils.isMatch("^[\\w\\u4e00-\\u9fa5]{2,20}(?<!_)$", realName)) {
            ToastUtils.showLong(R.string.hint_real_name_long);
            return false;
        }
        return true;
    }

    public boolean checkIdCardInput(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showLong(R.string.hint_id_card_empty);
            return false;
        }

        // IDCardModel.IDCardValidate returns a message instead of a boolean; any non-empty result
        // is shown directly as the toast text.
        String error = IDCardModel.IDCardValidate(idCard);
        if (!error.equals("")) {
            ToastUtils.showLong(error);
            return false;
        }
        return true;
    }

    public boolean checkEmailInput(String email) {

        if (!RegexUtils.isEmail(email)) {
            ToastUtils.showLong(R.string.regist_email_error);
            return false;
        }

        return true;
    }

}
