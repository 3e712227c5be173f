/*
 * Pairs an IsPay String with a display name; toString returns only the name.
 */
package com.elnenix.ok99.ui.bean;

public class PayInvoticeModel {
    public String IsPay; //是否支付
    public String name; //显示名称

    public PayInvoticeModel(String isPay, String name) {
        IsPay = isPay;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
