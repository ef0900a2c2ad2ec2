/* Stand-in for OkGo 2.x's request.GetRequest (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequest(Request.Builder builder) {
        return builder.get();
    }
}
