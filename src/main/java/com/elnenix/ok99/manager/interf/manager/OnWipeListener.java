/*
 * Callback through which a manager erases its stored data.
 */
package com.elnenix.ok99.manager.interf.manager;

/**
 * @desc 擦除回调
 *
 */
public interface OnWipeListener extends BaseManagerInterface {

	public void onWipe();

}
