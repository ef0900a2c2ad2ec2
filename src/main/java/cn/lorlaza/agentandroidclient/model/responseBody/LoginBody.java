/*
 * Response model for login, holding a single token string parsed from JSON by Gson.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 登录返回的 token。
 */
public class LoginBody extends ResponseBodyBean {

    private String token;

    /**
     * Builds a new Gson on each call. Null or empty input returns null, and malformed JSON throws.
     */
    public static LoginBody objectFromData(String str) {
        return new Gson().fromJson(str, LoginBody.class);
    }

    public String getToken() {
        return token;
    }
}
