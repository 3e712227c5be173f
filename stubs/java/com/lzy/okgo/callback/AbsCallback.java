// Stand-in for okgo 2.x's AbsCallback: convertSuccess runs on a background thread; onSuccess,
// onError and downloadProgress are called on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lacks okgo's onBefore, onAfter and cache callbacks; only these three are ever called here.
 */
public abstract class AbsCallback<T> implements Converter<T> {

    public abstract void onSuccess(T t, Call call, Response response);

    /** Response is null when the request failed before an answer (I/O error). */
    public void onError(Call call, Response response, Exception e) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
