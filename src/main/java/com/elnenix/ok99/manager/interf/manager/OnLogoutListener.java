package com.elnenix.ok99.manager.interf.manager;

/**
 * @desc 退出登录
 *
 */
public interface OnLogoutListener extends BaseManagerInterface {

    /**
     * 退出登录的type
     */
	public enum LogoutType {
		/**
		 * The type lets listeners tell a logout the user chose from a forced one.
		 */
		USER_DRIVING, // 主动退出
		USER_PASSIVE  // 被动退出
	}

    /**
     * 退出登录
     *
     * @param type 退出登录的type
     */
	public void onLogout(final LogoutType type);

}
