/*
 * Stores the token, SMS code and new phone number for the second phone-change step.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 修改手机号第二步：验证并绑定新手机号。
 */
public class ReqModityPhoneBody extends RequestBodyBean {

    private String token;
    private String smsCode;
    private String newPhone;

    /**
     * smsCode comes before newPhone here; since both are strings, a swapped call still compiles.
     */
    public ReqModityPhoneBody(String token, String smsCode, String newPhone) {
        this.token = token;
        this.smsCode = smsCode;
        this.newPhone = newPhone;
    }
}
