package com.elnenix.ok99.manager.interf.ui;

import com.elnenix.ok99.ui.bean.UserInfo;

/**
 * @desc 登录账户改变的回调
 *
 */
public interface OnAccountChangeListener extends BaseUIListener {

    /**
     * 用户账户信息的改变
     *
     * @param userInfo
     */
    void onAccountChange(UserInfo userInfo);

    /**
     * 用户头像的改变
     *
     * @param avator
     */
    void onAvatarChagne(final String avator);

    /**
     * 用户所在城市的改变
     *
     * @param city
     */
    void onHomeCityChage(final String city);

}
