/*
 * Receives the string reply of a bridge call once it is ready.
 */
package com.elnenix.ok99.module.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
