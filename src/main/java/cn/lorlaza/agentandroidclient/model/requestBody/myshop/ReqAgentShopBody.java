/*
 * Request body pairing the session token with an agent id. Both are set once in the constructor
 * and have no accessors.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 代理人店铺页。
 */
public class ReqAgentShopBody extends RequestBodyBean {

    private String token;
    private String agentId;

    public ReqAgentShopBody(String token, String agentId) {
        this.token = token;
        this.agentId = agentId;
    }
}
