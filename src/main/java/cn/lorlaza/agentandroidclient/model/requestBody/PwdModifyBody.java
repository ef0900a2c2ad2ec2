/*
 * Identifies the user by token rather than phone and stores it with the new password and SMS code,
 * unchecked and in constructor order.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 修改（重置）登录密码。
 */
public class PwdModifyBody extends RequestBodyBean {

    private String token;
    private String newPassword;
    private String smsCode;

    public PwdModifyBody(String token, String newPassword, String smsCode) {
        this.token = token;
        this.newPassword = newPassword;
        this.smsCode = smsCode;
    }
}
