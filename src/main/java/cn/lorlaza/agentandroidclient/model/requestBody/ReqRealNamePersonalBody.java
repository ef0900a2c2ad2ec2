/*
 * Stores the token, real name, ID card number and SMS code for personal verification. All are
 * plain strings kept exactly as passed, with no format checks.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 提交个人实名认证。
 */
public class ReqRealNamePersonalBody extends RequestBodyBean {

    private String token;
    private String name;
    private String idCard;
    private String smsCode;

    public ReqRealNamePersonalBody(String token, String name, String idCard, String smsCode) {
        this.token = token;
        this.name = name;
        this.idCard = idCard;
        this.smsCode = smsCode;
    }
}
