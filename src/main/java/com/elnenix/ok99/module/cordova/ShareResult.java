/*
 * Plain mutable holder for a share outcome. The fields stay 0 and null until their setters are
 * called.
 */
package com.elnenix.ok99.module.cordova;

/**
 * The result of a share started from the web page, sent back to its JavaScript as JSON
 * {"code":..,"msg":".."}.
 */
public class ShareResult {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
