/*
 * Stores only the phone number to look up, with no validation and no getters.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 检查手机号是否已注册。
 */
public class LoginTestBody extends RequestBodyBean {

    private String phone;

    public LoginTestBody(String phone) {
        this.phone = phone;
    }
}
