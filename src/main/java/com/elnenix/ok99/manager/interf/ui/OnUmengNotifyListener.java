package com.elnenix.ok99.manager.interf.ui;

/**
 * @desc 友盟推送通知回调
 *
 */
public interface OnUmengNotifyListener extends BaseUIListener {

    /**
     * 友盟推送回调
     *
     * @param action 友盟的action
     */
    void onUmengNotify(final String action);

}
