/*
 * Holds one constant: a root address, ending in a slash, for REST calls.
 */
package com.elnenix.ok99.ui.fragment;

/*
地址类
 */
public class Url {
    public static final String JPUSH_ROOT = "https://api.im.jpush.cn/";//极光ROOT地址
}
