/*
 * Stores the token, current phone and SMS code for the first phone-change step, all as given. The
 * constructor takes all three strings in that order.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 修改手机号第一步：验证原手机号。
 */
public class ModifyPhoneSetpOneBody extends RequestBodyBean {

    private String token;
    private String currentPhone;
    private String smsCode;

    public ModifyPhoneSetpOneBody(String token, String currentPhone, String smsCode) {
        this.token = token;
        this.currentPhone = currentPhone;
        this.smsCode = smsCode;
    }
}
