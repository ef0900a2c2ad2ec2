/*
 * Response model for registration, holding a single token string parsed from JSON by Gson.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 注册返回的 token。
 */
public class RegisterBody extends ResponseBodyBean {

    private String token;

    /**
     * Builds a new Gson on each call. Null or empty input returns null, so check the result before
     * calling getToken.
     */
    public static RegisterBody objectFromData(String str) {
        return new Gson().fromJson(str, RegisterBody.class);
    }

    public String getToken() {
        return token;
    }
}
