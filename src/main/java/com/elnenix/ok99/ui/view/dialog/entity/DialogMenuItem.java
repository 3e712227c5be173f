package com.elnenix.ok99.ui.view.dialog.entity;

/**
 * 菜单数据实体对象
 */
public class DialogMenuItem {
	/**
	 * Public, mutable pair of a label and a resource id.
	 */
	public String mOperName;
	public int mResId;

	/**
	 * Instantiates a new OperMenu item.
	 * 
	 * @param operName
	 *            the oper name
	 * @param resId
	 *            the res id
	 */
	public DialogMenuItem(String operName, int resId) {
		this.mOperName = operName;
		this.mResId = resId;
	}
}
