/*
 * Forwards page start and finish events from the Cordova WebView client to one optional listener,
 * and tells it whether a start belongs to the first page load. When built with the description
 * flag, each finished page is given a script. That script reads the page's meta description and
 * hands it to the page-side bridge method onHtmlDescript.
 */
package com.elnenix.ok99.module.cordova;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * EWebViewClient
 */
public class EWebViewClient extends SystemWebViewClient {
    private OnPageChangeListener listener;
    /**
     * Stays true until the first onPageFinished, so every onPageStarted before then, redirects
     * included, reports isFirstPage as true.
     */
    private boolean isInFirstWeb = true;
    private boolean isNeedDiscript;//是否需要html 描述
    public EWebViewClient(SystemWebViewEngine parentEngine) {
        super(parentEngine);
    }
    public EWebViewClient(SystemWebViewEngine parentEngine, boolean isNeedDiscript) {
        super(parentEngine);
        this.isNeedDiscript = isNeedDiscript;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null)
            listener.onPageStarted(view, url, favicon, isInFirstWeb);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (isNeedDiscript) {
            // If the page has no element named "description", the script throws inside the page
            // and no call reaches the bridge.
            view.loadUrl("javascript:window.jsestationweb.onHtmlDescript(document.getElementsByName(\"description\")[0].getAttribute(\"content\"));");
        }
        if (listener != null)
            listener.onPageFinished(view, url);
        isInFirstWeb = false;
    }

    public interface OnPageChangeListener {
        void onPageStarted(WebView view, String url, Bitmap favicon, boolean isFirstPage);

        void onPageFinished(WebView view, String url);
    }
}
