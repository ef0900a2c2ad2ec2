/*
 * Parses a reply that carries one isRegister value, kept as the raw string, on top of
 * ResponseBodyBean's fields; objectFromData returns null for null input.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class LoginTestBody extends ResponseBodyBean {

    private String isRegister;

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public static LoginTestBody objectFromData(String str) {

        return new Gson().fromJson(str, LoginTestBody.class);
    }
}
