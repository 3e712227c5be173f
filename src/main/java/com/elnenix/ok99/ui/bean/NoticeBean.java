package com.elnenix.ok99.ui.bean;

public class NoticeBean extends BaseBean {
    /**
     * Title : 标题
     * Content : 内容
     * DateTime : 发送时间
     * Id : ID
     * IsHot : 是否加急
     * IsLogin : 是否需要登录
     */

    public String Title;
    public String Content;
    public String DateTime;
    /**
     * Id is a long here, unlike the int ids of the other beans.
     */
    public long Id;
    public boolean IsHot;
    public boolean IsLogin;
}
