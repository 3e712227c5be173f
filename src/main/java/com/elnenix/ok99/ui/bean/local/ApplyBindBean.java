/*
 * Holds one record as public fields with no accessors, so callers read and assign them directly
 * and nothing checks the values.
 */
package com.elnenix.ok99.ui.bean.local;

import com.elnenix.ok99.ui.bean.BaseBean;

/**
 *待申请机构
 */
public class ApplyBindBean extends BaseBean {

    public String DateTime;
    /**
     * 机构名称
     */
    public String Name;
    public int ProvinceId;
    /**
     * 机构代码
     */
    public String OrgCode;
    public int CityId;
    /**
     * 地址
     */
    public String Address;
    /**
     * 联系人
     */
    public String Contact;
    /**
     * 联系电话
     */
    public String Telephone;
    /**
     * 手机
     */
    public String Mobile;
    /**
     * BindCount is an int that stays 0 until assigned; nothing in this class updates it.
     */
    public int BindCount;
    /**
     * 邮箱
     */
    public String Email;
    public int TrainId;
    public int Id;
}
