/* Stand-in for OkGo 2.x's convert.Converter (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
