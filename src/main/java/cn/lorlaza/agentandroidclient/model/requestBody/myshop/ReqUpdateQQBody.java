/*
 * Request body carrying the session token and a new QQ value. Both are fixed at construction.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 修改 QQ。
 */
public class ReqUpdateQQBody extends RequestBodyBean {

    private String token;
    private String qq;

    public ReqUpdateQQBody(String token, String qq) {
        this.token = token;
        this.qq = qq;
    }
}
