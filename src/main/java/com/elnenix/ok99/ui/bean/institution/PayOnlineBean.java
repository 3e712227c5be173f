/*
 * Read-only payment row filled by key name: names, codes, times and the fee stay strings as
 * received, while status, identity and type are raw int codes.
 */
package com.elnenix.ok99.ui.bean.institution;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 * An online payment (onlinepay_detail_list_get); field names are the JSON keys.
 */
public class PayOnlineBean extends BaseBean {

    private String Name;
    private String ClassName;
    private String PayCode;
    private String OrderTime;
    private String PayTime;
    private String Fee;
    /**
     * Their meanings are not defined here; a key the reply leaves out reads as 0, which cannot be
     * told from a sent 0.
     */
    private int PayStatus;
    private int PayIdentity;
    private int PayType;

    public String getName() {
        return Name;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getPayCode() {
        return PayCode;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public String getFee() {
        return Fee;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public int getPayIdentity() {
        return PayIdentity;
    }

    public int getPayType() {
        return PayType;
    }
}
