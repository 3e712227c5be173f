// Stand-in for okgo 2.x's GetRequest: a GET of the URL.
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder prepare(Request.Builder builder) {
        return builder.get();
    }
}
