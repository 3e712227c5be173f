// Stand-in for okgo 2.x's BaseRequest: the chained settings of one request (tag, cache key and mode,
// connect timeout) and execute(callback): the call runs on okhttp's threads, is sent again after an
// I/O failure up to OkGo's retry count, 404 and >= 500 become onError(OkGoException), other answers go
// through callback.convertSuccess off the main thread; results are posted to the main thread unless
// the call was cancelled.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    /**
     * cacheKey and cacheMode are only stored; execute never reads them, so no cache is consulted
     * as in okgo.
     */
    protected String cacheKey;
    protected CacheMode cacheMode;
    protected long connectTimeOut = -1;
    protected final HttpHeaders headers = new HttpHeaders();

    public BaseRequest(String url) {
        this.url = url;
        this.cacheKey = url;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R connTimeOut(long connTimeOut) {
        this.connectTimeOut = connTimeOut;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Method and body of the request. */
    protected abstract Request.Builder prepare(Request.Builder builder);

    Request buildRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        HttpHeaders all = new HttpHeaders();
        all.put(OkGo.getInstance().getCommonHeaders());
        all.put(headers);
        for (Map.Entry<String, String> e : all.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return prepare(builder).build();
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        OkHttpClient client = okGo.getOkHttpClient();
        if (connectTimeOut > 0) {
            client = client.newBuilder().connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS).build();
        }
        final int retryCount = okGo.getRetryCount();
        client.newCall(buildRequest()).enqueue(new Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                // Retries after any IOException, while okgo 2.x retries only after a
                // SocketTimeoutException.
                if (retried < retryCount) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                postError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    postError(callback, call, response, new OkGoException("服务器数据异常!"));
                    return;
                }
                final T result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    response.close();
                    postError(callback, call, response, e);
                    return;
                }
                postSuccess(callback, call, response, result);
            }
        });
    }

    private static <T> void postSuccess(final AbsCallback<T> callback, final Call call, final Response response, final T result) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onSuccess(result, call, response);
                }
            }
        });
    }

    private static <T> void postError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onError(call, response, e);
                }
            }
        });
    }
}
