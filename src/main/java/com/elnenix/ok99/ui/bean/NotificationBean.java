package com.elnenix.ok99.ui.bean;

/**
 * Public fields with no accessors and no BaseBean parent; unset ints read 0.
 */
public class NotificationBean {

    public int id;
    public String title;
    public String content;
    public int res; //是 发出的通知 还是 接收到的通知

}
