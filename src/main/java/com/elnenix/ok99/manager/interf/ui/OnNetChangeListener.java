/*
 * Receives the new NetworkManager.NetworkState when connectivity switches.
 */
package com.elnenix.ok99.manager.interf.ui;

import com.elnenix.ok99.manager.NetworkManager;

/**
 * @desc 网络切换状态
 *
 */
public interface OnNetChangeListener {

	public void onNetChange(NetworkManager.NetworkState state);

}
