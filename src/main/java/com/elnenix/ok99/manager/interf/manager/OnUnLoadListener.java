/*
 * Callback through which a manager unloads what it has loaded.
 */
package com.elnenix.ok99.manager.interf.manager;

/**
 * @desc 卸载回调
 *
 */
public interface OnUnLoadListener extends BaseManagerInterface {

	public void onUnload();

}
