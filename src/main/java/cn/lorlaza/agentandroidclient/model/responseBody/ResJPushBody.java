/*
 * Response model whose single boolean reports the outcome of the registration-id upload.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 上报 registrationId 的结果。
 */
public class ResJPushBody extends ResponseBodyBean {

    /**
     * Primitive boolean, so a response that omits it reads as false.
     */
    private boolean flag;

    public static ResJPushBody objectFromData(String str) {
        return new Gson().fromJson(str, ResJPushBody.class);
    }

    public boolean isFlag() {
        return flag;
    }
}
