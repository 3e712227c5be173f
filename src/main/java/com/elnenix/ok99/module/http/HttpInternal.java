/*
 * Wraps the OkGo HTTP library. configHttp sets defaults on the shared OkGo instance, and the
 * request methods build POST, GET and upload calls that run asynchronously and report through the
 * given callback. Every request carries a tag, so cancelTag can later stop all requests started
 * with the same tag object. Cookies go to a persistent store, which getCookis and clearCookis
 * reach through OkGo's cookie jar.
 */
package com.elnenix.ok99.module.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.elnenix.ok99.app.EApplication;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 封装OkGo，此方法可改换为其它网络库时，只需要改动本类，其它类不用改
 */
public class HttpInternal {
    private final EApplication application;

    public HttpInternal(EApplication application) {
        this.application = application;
    }

    /**
     * Changes the shared OkGo instance, so these settings apply to every request made through this
     * class.
     */
    public void configHttp() {
        PersistentCookieStore cookieStore = new PersistentCookieStore();
        try {
            OkGo okGo = OkGo.getInstance();
            HttpHeaders headers = new HttpHeaders();
            // Every request gets this SOAP XML content type as a common header.
            headers.put("Content-Type", "application/soap+xml; charset=utf-8");
            okGo.addCommonHeaders(headers);
            // All three timeouts are 20000 ms, that is 20 seconds; the cache lifetime below uses
            // the same value.
            okGo.setConnectTimeout(20000L);
            okGo.setReadTimeOut(20000L);
            okGo.setWriteTimeOut(20000L);
            // With REQUEST_FAILED_READ_CACHE, a failed request falls back to a cached response,
            // which is kept for up to 20 seconds.
            okGo.setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
            okGo.setCacheTime(20000L);
            // A failed request is retried once.
            okGo.setRetryCount(1);
            okGo.setCookieStore(cookieStore);//添加cookie
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过传入Tag， 取消请求
     *
     * @param tag
     */
    public void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    public void cancelAll() {
        OkGo.getInstance().cancelAll();
    }

    public boolean clearCookis() {
        CookieStore cookieStore = getCookis();
        // Returns the store's own result for removing all cookies.
        return cookieStore.removeAllCookie();
    }

    public CookieStore getCookis() {
        return OkGo.getInstance().getCookieJar().getCookieStore();
    }

    public <T> void requestPost(final String url, final Object tag, byte[] bytes, AbsCallback<T> callback) {
        // The bytes are sent as the raw request body, with the same SOAP XML content type.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/soap+xml; charset=utf-8"), bytes);
        PostRequest request = (PostRequest) OkGo.post(url).tag(tag).requestBody(body);
        request.execute(callback);
    }

    public <T> void requestPost(final String url, final Object tag, byte[] bytes, AbsCallback<T> callback, long timeout) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/soap+xml; charset=utf-8"), bytes);
        PostRequest request = (PostRequest) OkGo.post(url).tag(tag).requestBody(body);
        // Overrides only the connect timeout, and only for this request; read and write timeouts
        // keep the 20-second defaults.
        request.connTimeOut(timeout);
        request.execute(callback);
    }

    public <T> void requestPost(final String url, final Object tag, AbsCallback<T> callback) {
        // Sent with no body of its own.
        PostRequest request = (PostRequest) OkGo.post(url).tag(tag);
        request.execute(callback);
    }

    public <T> void requestPost(final String url, final Object tag, AbsCallback<T> callback, long timeout) {
        PostRequest request = (PostRequest) OkGo.post(url).tag(tag);
        request.connTimeOut(timeout);
        request.execute(callback);
    }

    public void requestDownload(String url, Object tag, FileCallback callback) {
        GetRequest request = (GetRequest) OkGo.get(url).tag(tag);
        request.execute(callback);
    }

    /**
     * 上传文件到服务器
     *
     * @param url
     * @param tag
     * @param files
     * @param callback
     * @param <T>
     */
    public <T> void requestUpload(final String url, final Object tag, List<File> files, AbsCallback<T> callback) {
        PostRequest request = (PostRequest) OkGo.post(url).tag(tag);
        // All files are sent under the single multipart form field "file".
        request.addFileParams("file", files);
        request.execute(callback);
    }
}
