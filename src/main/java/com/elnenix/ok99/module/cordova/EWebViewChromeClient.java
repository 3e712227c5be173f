/*
 * Passes each page title that the Cordova Chrome client receives on to an optional callback, after
 * the base class has handled it.
 */
package com.elnenix.ok99.module.cordova;

import android.webkit.WebView;

import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class EWebViewChromeClient extends SystemWebChromeClient {
    private OnWebViewCallback callback;

    public void setCallback(OnWebViewCallback callback) {
        this.callback = callback;
    }

    public EWebViewChromeClient(SystemWebViewEngine parentEngine) {
        super(parentEngine);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // With no callback set, only the base class handles the title.
        if (callback != null)
            callback.onReceivedTitle(view, title);
    }

    public interface OnWebViewCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
