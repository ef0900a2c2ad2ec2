/*
 * Splits response handling in two: common conversion produces a string, then each subclass turns
 * that string into T.
 */
package cn.lorlaza.agentandroidclient.network;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * 网络回调：JsonConvert 校验错误码并解密出body，再交给 toResponseBody 解析。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * 把解密后的body解析为返回的对象（在网络线程执行）
     */
    public abstract T toResponseBody(String json);

    @Override
    public T convertSuccess(Response response) throws Exception {
        // If conversion throws, toResponseBody is never called.
        return toResponseBody(new JsonConvert().convertSuccess(response));
    }
}
