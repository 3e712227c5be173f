/*
 * Callback a manager implements to learn its data has finished loading.
 */
package com.elnenix.ok99.manager.interf.manager;

/**
 * @desc 数据加载完成
 *
 */
public interface OnLoadedListener extends BaseManagerInterface {

	public void onLoaded();

}
