package com.elnenix.ok99.manager.interf.ui;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.elnenix.ok99.ui.bean.PayResult;

/**
 * @desc 支付的回调结果
 *
 */
public interface OnPayCallback extends BaseUIListener {

    /**
     * 阿里支付的回调
     *
     * @param status 阿里支付的信息
     */
    void onAliPayResult(final PayResult status);

    /**
     * 微信支付的回调
     *
     * @param resp 微信支付的resp数据
     */
    void onWxPayResult(final BaseResp resp);

}
