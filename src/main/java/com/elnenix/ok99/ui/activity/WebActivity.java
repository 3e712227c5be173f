/*
 * Shows a page in a WebView with JavaScript on and BaseJSObject attached, built with this activity
 * so the page's scripts can call back into it. initViewData runs once the views are bound and sets
 * the first title from the WebEntity. The page's own title then replaces it. Back walks the page
 * history before closing the screen.
 */
package com.elnenix.ok99.ui.activity;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnenix.ok99.R;
import com.elnenix.ok99.module.cordova.BaseJSObject;
import com.elnenix.ok99.ui.bean.local.WebEntity;
import com.elnenix.ok99.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows a web page (the WebEntity's URL and title) with the app's JavaScript bridge, BaseJSObject.
 */
@EActivity(R.layout.activity_web)
public class WebActivity extends BaseDrawerActivity {

    @Extra
    WebEntity webEntity;

    @ViewById(R.id.web_view)
    WebView mWebView;

    private BaseJSObject jsObject;
    private String description;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @AfterViews
    void initViewData() {
        // With no entity there is nothing to load, so the screen closes at once.
        if (webEntity == null) {
            finish();
            return;
        }
        titleBar.setTitle(webEntity.getTitle());
        jsObject = new BaseJSObject(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(jsObject, "jsestationweb");
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleBar.setTitle(title);
            }
        });
        // Runs last, so the bridge and the title callback are in place before the first page
        // starts loading.
        mWebView.loadUrl(webEntity.getUrl());
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * The page's description meta tag, handed over by the bridge.
     */
    public void onDesciption(String description) {
        this.description = description;
    }

    /**
     * Sharing goes through WeChat, which is not on this device: the page is told it failed.
     */
    public void shareByJs(String link, String title, String content, String imgUrl) {
        ToastUtils.showShort(R.string.hint_share_fail);
        // -1 goes back to the page through the bridge as the share result.
        jsObject.onShareResult(-1);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
