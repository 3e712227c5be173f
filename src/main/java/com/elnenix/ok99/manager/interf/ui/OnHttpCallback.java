/*
 * Callback base for a single network request. Subclasses must handle both success and error with
 * the wrapped BaseDataResponse. They may also override the progress hooks for uploads and
 * downloads, which do nothing by default.
 */
package com.elnenix.ok99.manager.interf.ui;

import com.elnenix.ok99.module.http.response.BaseDataResponse;

/**
 * 描述 : 网络请求及上传下载进度回调
 */

public abstract class OnHttpCallback<T> {

    /**
     * 请求成功的回调
     */
    public abstract void onSuccess(BaseDataResponse<T> response);

    public abstract boolean onError(BaseDataResponse<T> response);

    /**
     * Empty by default, so only subclasses that show upload progress need to override it.
     */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
        //上传进度回调,currentSize:当前已经上传的字节, totalSize：需要上传的总字节, progress：当前上传的进度[0,1]，如0.01，0.22，0.33，1.00
        //networkSpeed：当前上传的网速，单位字节/秒
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
        //下载进度回调,currentSize:当前已经下载的字节, totalSize：需要下载的总字节, progress：当前下载的进度[0,1]，如0.01，0.22，0.33，1.00
        //networkSpeed：当前下载的网速，单位字节/秒
    }
}
