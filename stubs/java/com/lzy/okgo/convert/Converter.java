// Stand-in for okgo 2.x's Converter: turns an okhttp Response into the callback's result type. It is
// called on a background thread.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
