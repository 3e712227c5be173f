/*
 * Callback for a row tap in a dialog's list, giving the dialog along with the usual adapter
 * position and id.
 */
package com.elnenix.ok99.ui.view.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

import com.elnenix.ok99.ui.view.dialog.widget.base.BaseDialog;

public interface OnOperItemClickL {
	/**
	 * 列表点击事件
	 * 
	 * @param position
	 *            位置
	 */
	public void onOperItemClick(BaseDialog dialog, AdapterView<?> parent, View view, int position, long id);
}
