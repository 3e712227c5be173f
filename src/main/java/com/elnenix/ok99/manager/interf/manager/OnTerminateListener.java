/*
 * Callback through which a manager runs its termination work.
 */
package com.elnenix.ok99.manager.interf.manager;

/**
 * @desc 终结者接口
 *
 */
public interface OnTerminateListener extends BaseManagerInterface {

	public void onTerminate();

}
