/*
 * Callback asking a manager to free what it holds in memory.
 */
package com.elnenix.ok99.manager.interf.manager;

/**
 * @desc 清除内存
 *
 */
public interface OnLowMemoryListener extends BaseManagerInterface {

	public void onLowMemory();

}
