// Stand-in for Cordova's SystemWebChromeClient: a plain android.webkit.WebChromeClient tied to its
// engine.
package org.apache.cordova.engine;

import android.webkit.WebChromeClient;

/**
 * Unlike Cordova's class, this overrides no WebChromeClient callback.
 */
public class SystemWebChromeClient extends WebChromeClient {

    protected final SystemWebViewEngine parentEngine;

    public SystemWebChromeClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }
}
