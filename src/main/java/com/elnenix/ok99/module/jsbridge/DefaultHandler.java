/*
 * A fallback BridgeHandler that ignores the incoming data and answers every call with a fixed
 * string.
 */
package com.elnenix.ok99.module.jsbridge;

public class DefaultHandler implements BridgeHandler {

    String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        // Without a callback, nothing is sent back.
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }

}
