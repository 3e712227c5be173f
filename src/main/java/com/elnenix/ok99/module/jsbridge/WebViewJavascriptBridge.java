/*
 * Sends a string to the web side, optionally with a callback for its reply.
 */
package com.elnenix.ok99.module.jsbridge;

/**
 * <p>网页端</p>
 */
public interface WebViewJavascriptBridge {
    void send(String data);

    void send(String data, CallBackFunction responseCallback);
}
