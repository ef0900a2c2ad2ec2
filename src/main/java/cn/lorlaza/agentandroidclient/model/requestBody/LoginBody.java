/*
 * Stores a phone number and password exactly as given, with no checks and no getters.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 登录：手机号和密码。
 */
public class LoginBody extends RequestBodyBean {

    private String phone;
    private String password;

    public LoginBody(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
