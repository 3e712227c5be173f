// Stand-in for okgo 2.x's OkLogger: only its log tag is read.
package com.lzy.okgo.utils;

public class OkLogger {
    public static String tag = "OkGo";
}
