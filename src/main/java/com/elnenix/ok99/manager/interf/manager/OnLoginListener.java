package com.elnenix.ok99.manager.interf.manager;

import com.elnenix.ok99.ui.bean.UserInfo;
import com.elnenix.ok99.ui.bean.company.UserInfo_Company;
import com.elnenix.ok99.ui.bean.teacher_bean.UserInfo_Teacher;

/**
 * @desc 登录
 */
public interface OnLoginListener extends BaseManagerInterface {

    /**
     * 当用户登录成功以后，获取用户信息
     */
    void onLogin(UserInfo userInfo);

    /**
     * 当用户登录成功以后，获取用户信息
     *
     * @param userInfo_company
     */
    void onLogin_Company(UserInfo_Company userInfo_company);

    /**
     * 当用户登录信息成功，返回老师的数据
     * @param userInfo
     */
    void onLogin_Teacher(UserInfo_Teacher userInfo);
}
