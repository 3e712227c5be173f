/*
 * Adapts the OkGo callback to SOAP. HttpSoapConvert parses the response body, and the callback
 * reduces the result to a single SoapPrimitive, which it returns as the success value.
 */
package com.elnenix.ok99.module.http.soap;

import com.lzy.okgo.callback.AbsCallback;

import java.util.Vector;

import okhttp3.Response;

import org.ksoap2.serialization.SoapPrimitive;

/**
 * 一个抽象类
 * <p>原因：</p>
 * 泛型擦除。
 */
public abstract class HttpSoapCallback extends AbsCallback<SoapPrimitive>  {

    @Override
    public SoapPrimitive convertSuccess(Response response) throws Exception {
        SoapPrimitive result = null;

        // 解析 SOAP 响应，失败时结果为 null
        Object tJson = null;
        // Any parse failure is swallowed, which leaves tJson null, so the method returns null
        // instead of throwing.
        try {
            tJson = HttpSoapConvert.create()
                    .convertSuccess(response);
        } catch (Exception e) {
        }

        if (tJson != null) {
            if (tJson instanceof SoapPrimitive) {
                result = (SoapPrimitive) tJson;
            } else if (tJson instanceof Vector) {
                Vector vector = (Vector) tJson;
                result = (SoapPrimitive) vector.get(0);
            }
        }

        // 释放资源
        response.close();

        return result;
    }
}
