/*
 * Callback with no arguments, run when a dialog button is clicked.
 */
package com.elnenix.ok99.ui.view.dialog.listener;

public interface OnBtnClickL {
    /**
     * 按钮点击事件
     */
    public void onBtnClick();
}
