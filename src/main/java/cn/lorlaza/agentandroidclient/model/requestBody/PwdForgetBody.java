/*
 * Identifies the user by phone rather than token and stores it with the new password and SMS code,
 * unchecked and in constructor order.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 找回登录密码。
 */
public class PwdForgetBody extends RequestBodyBean {

    private String phone;
    private String newPassword;
    private String smsCode;

    public PwdForgetBody(String phone, String newPassword, String smsCode) {
        this.phone = phone;
        this.newPassword = newPassword;
        this.smsCode = smsCode;
    }
}
