// Stand-in for Cordova's SystemWebViewEngine: holds the android.webkit.WebView its clients serve.
package org.apache.cordova.engine;

import android.webkit.WebView;

public class SystemWebViewEngine {

    protected final WebView webView;

    /**
     * Cordova's constructor takes a SystemWebView instead.
     */
    public SystemWebViewEngine(WebView webView) {
        this.webView = webView;
    }
}
