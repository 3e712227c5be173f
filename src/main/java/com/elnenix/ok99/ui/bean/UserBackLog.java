/*
 * Holds five int counters for a user, exposed both as public fields and through getters and
 * setters that store each value unchanged.
 */
package com.elnenix.ok99.ui.bean;

public class UserBackLog extends BaseBean {

    //待支付
    public int nopay;
    //待开通
    public int noopen;
    //待考试
    public int noqa;
    //待完善课程绑定
    public int nobind;
    //是否可考试
    public int online;

    public int getNopay() {
        return nopay;
    }

    public void setNopay(int nopay) {
        this.nopay = nopay;
    }

    public int getNoopen() {
        return noopen;
    }

    public void setNoopen(int noopen) {
        this.noopen = noopen;
    }

    public int getNoqa() {
        return noqa;
    }

    public void setNoqa(int noqa) {
        this.noqa = noqa;
    }

    public int getNobind() {
        return nobind;
    }

    public void setNobind(int nobind) {
        this.nobind = nobind;
    }

    /**
     * online is kept as an int rather than a boolean, so whoever fills it decides which numbers it
     * takes and readers must compare against those numbers.
     */
    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }
}
