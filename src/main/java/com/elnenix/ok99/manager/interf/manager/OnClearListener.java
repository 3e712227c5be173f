package com.elnenix.ok99.manager.interf.manager;

/**
 * @desc 清除所有缓存
 */
public interface OnClearListener extends BaseManagerInterface {

	/**
	 * 清除当前的登录缓存
	 */
	public void onClear();

}
