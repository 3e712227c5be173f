/*
 * Turns an HTTP response into a parsed SOAP result. HttpSoapTransport reads the body stream into a
 * SOAP 1.2 envelope, and the envelope's response object is returned. create() hands out one shared
 * instance.
 */
package com.elnenix.ok99.module.http.soap;

import com.lzy.okgo.convert.Converter;

import java.io.InputStream;

import okhttp3.Response;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpSoapConvert implements Converter<Object> {

    // 使用了 内部类 来实现单例模式的好处是，当 被调用时，才生成对象。
    public static HttpSoapConvert create(){
        return HttpSoapConvert.ConvertHolder.convert;
    }
    private static class ConvertHolder{
        private static HttpSoapConvert convert = new HttpSoapConvert();
    }

    @Override
    public Object convertSuccess(Response response) throws Exception {
        InputStream inputStream = response.body().byteStream();

        // No outgoing body is set, because this envelope is only read into.
        SoapSerializationEnvelope envelope = new HttpSoapEnvelope(SoapEnvelope.VER12);

        HttpSoapTransport httpsoapTransport = new HttpSoapTransport();
        httpsoapTransport.parseResponse(envelope, inputStream);

        // HttpSoapCallback accepts either a SoapPrimitive or a Vector from this call.
        return envelope.getResponse();
    }
}
