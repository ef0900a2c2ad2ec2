/*
 * Response model for sending an SMS code, made of a boolean flag and a des string.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 发送短信验证码的结果。
 */
public class ResSendMsgBody extends ResponseBodyBean {

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    private boolean flag;
    private String des;

    /**
     * A fresh Gson per call; null input returns null.
     */
    public static ResSendMsgBody objectFromData(String str) {
        return new Gson().fromJson(str, ResSendMsgBody.class);
    }

    public boolean isFlag() {
        return flag;
    }

    public String getDes() {
        return des;
    }
}
