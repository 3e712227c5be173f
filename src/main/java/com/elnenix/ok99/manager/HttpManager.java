/*
 * Runs the app's network calls: each post or download first checks connectivity, then hands the
 * work to HttpInternal with a callback that turns the outcome into a BaseDataResponse and routes
 * it through afterRequest. Post bodies are SOAP envelopes built from BaseParams, and the reply's
 * string value is parsed by Gson into BaseDataResponse<T>, with T read by reflection from the
 * caller's callback class. Failures become negative res codes: -44 for no network, -45 for HTTP
 * 4xx or 5xx, -46 for unparsable JSON and -47 for transport exceptions. Unless the caller's
 * onError returns true, onRequestFail then reacts with a dialog or toast. On unload every pending
 * request is cancelled.
 */
package com.elnenix.ok99.manager;

import android.app.Activity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.exception.OkGoException;
import com.elnenix.ok99.R;
import com.elnenix.ok99.app.EApplication;
import com.elnenix.ok99.common.Config;
import com.elnenix.ok99.manager.interf.manager.OnUnLoadListener;
import com.elnenix.ok99.manager.interf.ui.OnHttpCallback;
import com.elnenix.ok99.module.http.HttpInternal;
import com.elnenix.ok99.module.http.params.BaseParams;
import com.elnenix.ok99.module.http.response.BaseDataResponse;
import com.elnenix.ok99.module.http.response.BaseResponse;
import com.elnenix.ok99.module.http.soap.HttpSoapCallback;
import com.elnenix.ok99.module.http.soap.HttpSoapEnvelope;
import com.elnenix.ok99.module.http.soap.HttpSoapTransport;
import com.elnenix.ok99.ui.view.dialog.AppDialogControl;
import com.elnenix.ok99.ui.view.dialog.listener.OnBtnClickL;
import com.elnenix.ok99.utils.LogUtils;
import com.elnenix.ok99.utils.NetworkUtils;
import com.elnenix.ok99.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Response;

import org.ksoap2.serialization.SoapPrimitive;

/**
 * Http操作管理器<br>
 * 1.配置Http相关的请求工具<br>
 * 2.代理Http请求操作,具体的网络请求由HttpInternal处理<br>
 * 3.需要和ActivityManger,LogManager交互<br>
 */
public class HttpManager implements OnUnLoadListener {

    /**
     * Static but assigned in the private constructor; it has no initialiser, so later static
     * initialisation does not reset the value that constructor stores.
     */
    private static HttpInternal httpInternal;

    private static final Gson gson = new Gson();

    /**
     * Creating the instance runs the constructor, which sets up OkGo and httpInternal before the
     * static block registers the manager.
     */
    private static final HttpManager instance = new HttpManager(EApplication.getInstance());

    static {
        EApplication.getInstance().addManager(instance);
    }

    public static HttpManager getInstance() {
        // Every getInstance call resets the download file name to null, so a name cannot carry
        // over from one caller's download to the next.
        instance.mDestFileNam = null;
        return instance;
    }

    private final EApplication application;

    /**
     * 下载保存的文件名
     */
    private String mDestFileNam;

    private HttpManager(EApplication application) {
        this.application = application;
        // OkGo is initialised before HttpInternal is built and configured on top of it.
        OkGo.init(application);

        httpInternal = new HttpInternal(application);
        httpInternal.configHttp();
    }

    /**
     * 根据Tag取消请求
     */
    public void cancelRequest(Object tag) {
        httpInternal.cancelTag(tag);
    }

    /**
     * 取消所有的网络请求
     */
    @Override
    public void onUnload() {
        httpInternal.cancelAll();
    }

    //-------------------------------------- POST --------------------------------------------

    public <T> void requestPost(Object tag, OnHttpCallback<T> onHttpCallback, long timeOut) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            // The callback has already received the -44 response inside prepareCheckRequest, so
            // returning here sends nothing.
            return;
        }
        HttpSoapCallback soapCallback = buildSoapCallback(onHttpCallback);
        httpInternal.requestPost(Config.BASE_URL, tag, soapCallback, timeOut);
    }

    public <T> void requestPost(Object tag, String url, OnHttpCallback<T> onHttpCallback, long timeOut) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            return;
        }
        HttpSoapCallback soapCallback = buildSoapCallback(onHttpCallback);
        httpInternal.requestPost(url, tag, soapCallback, timeOut);
    }

    public <T> void requestPost(Object tag, OnHttpCallback<T> onHttpCallback) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            return;
        }
        HttpSoapCallback soapCallback = buildSoapCallback(onHttpCallback);
        httpInternal.requestPost(Config.BASE_URL, tag, soapCallback);
    }

    public <T> void requestPost(Object tag, String url, OnHttpCallback<T> onHttpCallback) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            return;
        }
        HttpSoapCallback soapCallback = buildSoapCallback(onHttpCallback);
        httpInternal.requestPost(url, tag, soapCallback);
    }

    public <T> void requestPost(Object tag, BaseParams baseParams, OnHttpCallback<T> onHttpCallback, long timeOut) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            return;
        }
        byte[] requestData = buildRequestData(baseParams);
        HttpSoapCallback soapCallback = buildSoapCallback(onHttpCallback);
        httpInternal.requestPost(Config.BASE_URL, tag, requestData, soapCallback, timeOut);
    }

    public <T> void requestPost(Object tag, String url, BaseParams baseParams, OnHttpCallback<T> onHttpCallback, long timeOut) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            return;
        }
        byte[] requestData = buildRequestData(baseParams);
        HttpSoapCallback soapCallback = buildSoapCallback(onHttpCallback);
        httpInternal.requestPost(url, tag, requestData, soapCallback, timeOut);
    }

    public <T> void requestPost(Object tag, BaseParams baseParams, OnHttpCallback<T> onHttpCallback) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            return;
        }
        byte[] requestData = buildRequestData(baseParams);
        HttpSoapCallback soapCallback = buildSoapCallback(onHttpCallback);
        httpInternal.requestPost(Config.BASE_URL, tag, requestData, soapCallback);
    }

    public <T> void requestPost(Object tag, String url, BaseParams baseParams, OnHttpCallback<T> onHttpCallback) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            return;
        }
        byte[] requestData = buildRequestData(baseParams);
        HttpSoapCallback soapCallback = buildSoapCallback(onHttpCallback);
        httpInternal.requestPost(url, tag, requestData, soapCallback);
    }

    /**
     * Wraps the params in an HttpSoapEnvelope and lets HttpSoapTransport serialise it into the raw
     * bytes of the POST body.
     */
    private byte[] buildRequestData(BaseParams baseParams) {
        LogUtils.d("参数params:" + baseParams);
        // 设置请求相关参数 (SOAP 1.2)
        byte[] requestData;
        HttpSoapEnvelope soapEnvelope = new HttpSoapEnvelope(120, baseParams);
        HttpSoapTransport soapTransport = new HttpSoapTransport();
        requestData = soapTransport.createRequestData(soapEnvelope);
        return requestData;
    }


    private <T> HttpSoapCallback buildSoapCallback(final OnHttpCallback<T> onHttpCallback) {

        return new HttpSoapCallback() {
            @Override
            public void onSuccess(SoapPrimitive soapPrimitive, Call call, Response response) {
                BaseDataResponse<T> dataResponse;
                // Any status from 400 to 599 becomes the -45 server error without reading the SOAP
                // value; for example 404 and 503 both take this branch.
                if (response.code() >= 400 && response.code() <= 599) {
                    dataResponse = buildServerErrorResponse();
                } else {
                    // 获取网络接口返回Json数据的数据类型
                    Type[] types = ((ParameterizedType) onHttpCallback.getClass().getGenericSuperclass()).getActualTypeArguments();
                    /** 数据类型*/
                    Type jsonType = types[0];
                    // With T as UserInfo this builds the type BaseDataResponse<UserInfo>, so Gson
                    // fills data with a UserInfo rather than a generic map.
                    ParameterizedType parameteredType = toTypeOf(BaseDataResponse.class, jsonType);


                    // 获取网络接口返回数据，并转换成实体类对象
                    try {
                        // 获取网络接口返回Json字符串数据
                        String result_jsonString = (String) soapPrimitive.getValue();
                        // Gson returns null for null or empty input, so an empty reply and any
                        // parse or cast exception both end up as the -46 JSON error.
                        dataResponse = gson.fromJson(result_jsonString, parameteredType);
                        if (null == dataResponse) {
                            dataResponse = buildJsonErrorResponse();
                        }
                    } catch (Exception e) {
                        dataResponse = buildJsonErrorResponse();
                    }
                }
                afterRequest(onHttpCallback, dataResponse);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Transport failures carry no parsed body, so the exception alone decides the -47
                // message.
                BaseDataResponse<T> dataResponse = buildOtherErrorResponse(e);
                afterRequest(onHttpCallback, dataResponse);
            }
        };

    }

    /**
     * Returns false after it has already delivered a -44 response through afterRequest, so callers
     * only need to stop.
     */
    private <T> boolean prepareCheckRequest(OnHttpCallback<T> onHttpCallback) {
        boolean isOpenNetWork = NetworkUtils.isConnected(application);
        if (!isOpenNetWork) {
            // 创建默认错误的回调网络数据消息
            BaseDataResponse<T> dataResponse = buildNetErrorResponse();
            // 写错误日志
            LogManager.e(this, "http error: no network");
            // 调用请求回复函数进行处理
            afterRequest(onHttpCallback, dataResponse);
        }
        return isOpenNetWork;
    }

    /**
     * Called only for res below 1, from afterRequest. -44 cancels every request in flight and,
     * when a top activity exists, shows a dialog whose button opens the wireless settings; every
     * other code shows msg as a long toast.
     */
    private void onRequestFail(BaseResponse baseResponse) {
        if (-44 == baseResponse.res) {
            //断开全部的网络请求
            httpInternal.cancelAll();

            final Activity activity = ActivityManager.getInstance().getTopActivity();
            if (null != activity) {
                AppDialogControl.getInstance().showNetWarnDialog(activity, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        NetworkUtils.openWirelessSettings(activity);
                    }
                });
            }
        } else if (-45 == baseResponse.res) {
            /** 默认程序逻辑:弹出错误信息提示 */
            ToastUtils.showLong(baseResponse.msg);
        } else if (-46 == baseResponse.res) {
            /** 默认程序逻辑:弹出错误信息提示 */
            ToastUtils.showLong(baseResponse.msg);
        } else if (-47 == baseResponse.res) {
            /** 默认程序逻辑:弹出错误信息提示 */
            ToastUtils.showLong(baseResponse.msg);
        } else {
            /** 默认程序逻辑:弹出错误信息提示 */
            ToastUtils.showLong(baseResponse.msg);
        }
    }

    /**
     * 请求完成之后的操作
     */
    private <T> void afterRequest(OnHttpCallback<T> onHttpCallback, BaseDataResponse<T> dataResponse) {
        // res 1 or more counts as success; 0 and every negative code take the error path. For
        // example, a server reply with res 0 goes to onError, and if that returns false its msg is
        // shown as a toast.
        if (dataResponse.res >= 1) {
            onHttpCallback.onSuccess(dataResponse);
        } else {
            // 处理异常信息,如果是自己处理了错误信息,则不弹出默认提示
            if (!onHttpCallback.onError(dataResponse)) {
                this.onRequestFail(dataResponse);
            }
        }
    }


    //-------------------------------------- 下载 --------------------------------------------

    public void requestDownload(Object tag, String destFileDir, OnHttpCallback<File> onHttpCallback) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            return;
        }
        // The file name is read from mDestFileNam when the callback is created, not when the
        // download finishes.
        FileCallback fileCallback = new FileCallback(destFileDir, mDestFileNam) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // 封装下载成功返回的数据到BaseDataResponse中
                BaseDataResponse<File> dataResponse;
                if (response.code() >= 400 && response.code() <= 599) {
                    dataResponse = buildServerErrorResponse();
                } else {
                    // A download has no server envelope, so success is built by hand with res 1
                    // and the downloaded file as data.
                    dataResponse = new BaseDataResponse<>();
                    dataResponse.res = 1;
                    dataResponse.data = file;
                }
                afterRequest(onHttpCallback, dataResponse);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // Progress goes straight to the caller and does not pass through afterRequest.
                onHttpCallback.downloadProgress(currentSize, totalSize, progress, networkSpeed);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                BaseDataResponse<File> dataResponse = buildOtherErrorResponse(e);
                afterRequest(onHttpCallback, dataResponse);
            }
        };
        httpInternal.requestDownload(Config.BASE_URL, tag, fileCallback);
    }


    public void requestDownload(Object tag, String url, String destFileDir, OnHttpCallback<File> onHttpCallback) {
        boolean isOpenNetWork = prepareCheckRequest(onHttpCallback);
        if (!isOpenNetWork) {
            return;
        }
        FileCallback fileCallback = new FileCallback(destFileDir, mDestFileNam) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // 封装下载成功返回的数据到BaseDataResponse中
                BaseDataResponse<File> dataResponse;
                if (response.code() >= 400 && response.code() <= 599) {
                    dataResponse = buildServerErrorResponse();
                } else {
                    dataResponse = new BaseDataResponse<>();
                    dataResponse.res = 1;
                    dataResponse.data = file;
                }
                afterRequest(onHttpCallback, dataResponse);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                onHttpCallback.downloadProgress(currentSize, totalSize, progress, networkSpeed);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                BaseDataResponse<File> dataResponse = buildOtherErrorResponse(e);
                afterRequest(onHttpCallback, dataResponse);
            }
        };
        httpInternal.requestDownload(url, tag, fileCallback);
    }
    //-------------------------------------- 异常构建 --------------------------------------------

    private <T> BaseDataResponse<T> buildNetErrorResponse() {
        BaseDataResponse<T> dataResponse = new BaseDataResponse<>();
        // No message is set; onRequestFail shows the network dialog for -44 and never reads msg.
        dataResponse.res = -44;
        return dataResponse;
    }


    private <T> BaseDataResponse<T> buildJsonErrorResponse() {
        BaseDataResponse<T> dataResponse = new BaseDataResponse<>();
        dataResponse.res = -46;
        dataResponse.msg = application.getString(R.string.hint_http_error_json);
        return dataResponse;
    }

    private <T> BaseDataResponse<T> buildServerErrorResponse() {
        BaseDataResponse<T> dataResponse = new BaseDataResponse<>();
        dataResponse.res = -45;
        dataResponse.msg = application.getString(R.string.hint_http_error_server);
        return dataResponse;
    }

    private <T> BaseDataResponse<T> buildOtherErrorResponse(Exception e) {
        BaseDataResponse<T> dataResponse = new BaseDataResponse<>();
        dataResponse.res = -47;

        StringBuilder builder = new StringBuilder();
        builder.append(application.getString(R.string.hint_http_error_other));

        // A null exception leaves only the generic text. SocketException is tested first,
        // SocketTimeoutException, which is not a SocketException, gets its own text, and other
        // IOExceptions reuse the first text. For example, a timeout gives the generic text, a
        // colon and the time-out text. An exception matching none of the four types leaves the
        // message ending in a colon.
        if (null != e) {
            builder.append(":");
            if (e instanceof SocketException) {
                builder.append(application.getString(R.string.hint_http_error_permission));
            } else if (e instanceof SocketTimeoutException) {
                builder.append(application.getString(R.string.hint_http_error_time_out));
            } else if (e instanceof IOException) {
                builder.append(application.getString(R.string.hint_http_error_permission));
            } else if (e instanceof OkGoException) {
                builder.append(e.getMessage());
            }
        }

        dataResponse.msg = builder.toString();
        return dataResponse;
    }

    //-------------------------------------- 反射辅助 --------------------------------------------

    /**
     * 构建带泛型参数的类型,如 BaseDataResponse<T>
     */
    private ParameterizedType toTypeOf(final Class rawType, final Type... typeArguments) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return typeArguments;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

}
