// Stand-in for Cordova's SystemWebViewClient: a plain android.webkit.WebViewClient tied to its engine.
package org.apache.cordova.engine;

import android.webkit.WebViewClient;

/**
 * Unlike Cordova's class, this overrides no WebViewClient callback.
 */
public class SystemWebViewClient extends WebViewClient {

    protected final SystemWebViewEngine parentEngine;

    public SystemWebViewClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }
}
