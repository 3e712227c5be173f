package com.elnenix.ok99.manager.interf.ui;

/**
 * @desc 错误处理
 *
 */
public interface OnErrorListener extends BaseUIListener {

	/**
	 * 发生了错误的回调
	 *
	 * @param errorId 错误的id
	 */
	void onError(final int errorId);

}
