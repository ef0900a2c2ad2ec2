/* Stand-in for OkGo 2.x's request.BaseRequest (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> fileParams = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        // GET requests here drop these params, because GetRequest builds a bare GET, unlike OkGo,
        // whose GET puts them in the query string.
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        fileParams.put(key, file);
        return (R) this;
    }

    /** The URL sent: the given one, or, with the okgo.host setting, that address with the same path and query. */
    protected HttpUrl targetUrl() {
        HttpUrl parsed = HttpUrl.get(url);
        // OkGo itself sends the URL as given; this override of scheme, host and port exists only
        // in this stub.
        String host = System.getProperty(OkGo.HOST_PROPERTY);
        if (host == null || host.isEmpty()) return parsed;
        HttpUrl to = HttpUrl.get(host);
        return parsed.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    protected abstract Request.Builder newRequest(Request.Builder builder);

    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onBefore(this);
        Request request = newRequest(new Request.Builder().url(targetUrl()).tag(tag)).build();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (call.isCanceled()) return;
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    deliverError(callback, call, response, new IllegalStateException("服务器数据异常!"));
                    return;
                }
                try {
                    final T t = callback.convertSuccess(response);
                    if (call.isCanceled()) return;
                    okGo.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(t, call, response);
                            callback.onAfter(t, null);
                        }
                    });
                } catch (Exception e) {
                    if (call.isCanceled()) return;
                    deliverError(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
