package com.elnenix.ok99.ui.bean;

import java.util.List;

/**
 * One user with one entry per platform. devices is null until it is set.
 */
public class UserStateListBean {

    /**
     * username : u10001
     * devices : [{"platform":"PC","login":true,"online":true},{"platform":"WEB","login":true,"online":true}]
     */

    public String username;
    public List<DevicesBean> devices;

    public static class DevicesBean {
        /**
         * platform : PC
         * login : true
         * online : true
         */

        public String platform;
        /**
         * login and online are independent flags, as in UserStateBean.
         */
        public boolean login;
        public boolean online;
    }
}
