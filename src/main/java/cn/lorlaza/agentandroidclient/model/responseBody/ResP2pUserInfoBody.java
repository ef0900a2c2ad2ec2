/*
 * Response model holding the account's mobile number and card number. Both are read-only strings
 * filled from JSON.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * P2P 账户信息。
 */
public class ResP2pUserInfoBody extends ResponseBodyBean {

    private String mobile;
    private String cardNo;

    /**
     * Null or empty input returns null. A missing key leaves its field null.
     */
    public static ResP2pUserInfoBody objectFromData(String str) {
        return new Gson().fromJson(str, ResP2pUserInfoBody.class);
    }

    public String getMobile() {
        return mobile;
    }

    public String getCardNo() {
        return cardNo;
    }
}
